package com.valmetor.mydmv.android.ui.theory

import extensions.setSlideInRightAnimation
import app.transition.w0_2

/** Applies the slide-in-from-right animation to the given target. */
class ConfigureAction : (w0_2) -> Unit {

    /**
     * Behaves the same as SecondConfigureAction; both delegate to the same animation helper.
     */
    override fun invoke(target: w0_2) {
        setSlideInRightAnimation(target)
    }

    companion object {
        @JvmField
        val INSTANCE = ConfigureAction()
    }
}
