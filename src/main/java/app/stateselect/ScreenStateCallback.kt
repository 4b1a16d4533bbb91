package app.stateselect

import app.transition.ResultEvent
import app.ui.setSlideInRightAnimation

object ScreenStateCallback : ((ResultEvent) -> Unit) {
    /**
     * Applies the slide-in-from-right animation to each result event.
     */
    override fun invoke(event: ResultEvent) = event.setSlideInRightAnimation()
}
