package app.onboarding

import app.transition.ResultEvent
import app.ui.setSlideInRightAnimation

/**
 * Transition callback for the onboarding state screen; it always applies a slide-in-from-right
 * animation to the result event.
 */
object OnboardingDialogCallback : (ResultEvent) -> Unit {
    override fun invoke(it: ResultEvent) {
        it.setSlideInRightAnimation()
    }
}
