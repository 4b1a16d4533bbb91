package com.valmetor.mydmv.android.ui.theory

import extensions.setSlideInRightAnimation
import app.transition.w0_2

/** Applies the slide-in-from-right animation to the given target. */
class SecondConfigureAction : (w0_2) -> Unit {

    /**
     * Behaves the same as ConfigureAction; keep the two in step if either changes.
     */
    override fun invoke(target: w0_2) {
        setSlideInRightAnimation(target)
    }

    companion object {
        @JvmField
        val INSTANCE = SecondConfigureAction()
    }
}
