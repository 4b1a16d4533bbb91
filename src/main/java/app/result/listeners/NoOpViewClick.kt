/*
 * A click handler that ignores the view and does nothing.
 */
package app.result.listeners

import android.view.View

object NoOpViewClick : Function1<View, Unit> {
    override fun invoke(view: View) = Unit
}
