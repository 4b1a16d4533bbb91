package app.result.listeners

import app.transition.ResultEvent
import app.ui.applySystemInsets

/**
 * Applies system insets to the result event it receives.
 */
object ApplyInsetsLambdaA : Function1<ResultEvent, Unit> {
    override fun invoke(event: ResultEvent) = event.applySystemInsets()
}
