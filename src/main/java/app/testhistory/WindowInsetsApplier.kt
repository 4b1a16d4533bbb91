package app.testhistory

import app.transition.ResultEvent
import app.ui.setSlideInRightAnimation

/**
 * Applies the slide-in-from-right animation to the result event.
 */
object WindowInsetsApplier : (ResultEvent) -> Unit {
    override fun invoke(event: ResultEvent) {
        event.setSlideInRightAnimation()
    }
}
