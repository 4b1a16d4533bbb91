/*
 * A stateless function object that configures a fragment transaction. The shared INSTANCE lets
 * callers reuse one object instead of creating one per call.
 */
package com.valmetor.mydmv.android.ui.theory

import app.ui.setSlideInRightAnimation
import androidx.fragment.app.FragmentTransaction

/** Applies the slide-in-from-right animation to the given target. */
class ConfigureAction : (FragmentTransaction) -> Unit {

    override fun invoke(target: FragmentTransaction) {
        target.setSlideInRightAnimation()
    }

    companion object {
        @JvmField
        val INSTANCE = ConfigureAction()
    }
}
