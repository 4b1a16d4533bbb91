package app.result.listeners

import app.transition.ResultEvent
import app.ui.applySystemInsets

/**
 * Same behavior as ApplyInsetsLambdaA, applying system insets to the event.
 */
object ApplyInsetsLambdaB : Function1<ResultEvent, Unit> {
    override fun invoke(event: ResultEvent) = event.applySystemInsets()
}
