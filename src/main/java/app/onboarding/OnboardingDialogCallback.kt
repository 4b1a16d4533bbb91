/*
 * Applies the slide-in-from-right animation to a fragment transaction when invoked as a callback.
 */
package app.onboarding

import androidx.fragment.app.FragmentTransaction
import app.ui.setSlideInRightAnimation

object OnboardingDialogCallback : (FragmentTransaction) -> Unit {
    override fun invoke(it: FragmentTransaction) {
        it.setSlideInRightAnimation()
    }
}
