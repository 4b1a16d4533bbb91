/*
 * Forwards a click to the activity's back dispatcher; does nothing when detached.
 */
package app.license

import android.view.View

class BackClickHandler(private val fragment: SelectLicenseFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
