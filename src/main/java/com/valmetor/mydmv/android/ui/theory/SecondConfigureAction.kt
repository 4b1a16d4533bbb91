/*
 * Behaves the same as ConfigureAction: a stateless transaction configurer with one shared
 * INSTANCE, so callers need not allocate a new object.
 */
package com.valmetor.mydmv.android.ui.theory

import app.ui.setSlideInRightAnimation
import androidx.fragment.app.FragmentTransaction

/** Applies the slide-in-from-right animation to the given target. */
class SecondConfigureAction : (FragmentTransaction) -> Unit {

    override fun invoke(target: FragmentTransaction) {
        target.setSlideInRightAnimation()
    }

    companion object {
        @JvmField
        val INSTANCE = SecondConfigureAction()
    }
}
