/*
 * Click listener that dismisses the given RemoveAdsDialog, whichever view was clicked.
 */
package app.paywall.dialog

import android.view.View

class DismissAction(private val fragment: RemoveAdsDialog) : (View) -> Unit {
    override fun invoke(p1: View) {
        fragment.dismiss()
    }
}
