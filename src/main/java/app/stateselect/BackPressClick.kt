/*
 * Click handler that routes a tap to the hosting activity's back-press dispatcher, or does nothing
 * without an activity.
 */
package app.stateselect

import android.view.View

internal class BackPressClick(private val fragment: StateSelectFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
