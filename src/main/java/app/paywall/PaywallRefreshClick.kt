package app.paywall

import android.view.View

/**
 * Builds a click handler that closes the upsale sheet.
 */
class PaywallRefreshClick(private val fragment: UpSaleDialogFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.dismiss()
    }
}
