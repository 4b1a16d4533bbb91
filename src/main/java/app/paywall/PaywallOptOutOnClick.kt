/*
 * Click handler that reports true to the parent bottom paywall sheet. It does nothing when the
 * fragment has no such parent.
 */
package app.paywall

import android.view.View
import com.valmetor.mydmv.android.ui.paywall.BottomDialogPaywallFragment

class PaywallOptOutOnClick(private val fragment: UpSaleDialogFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        (fragment.parentFragment as? BottomDialogPaywallFragment)?.sendSelectionToActivity(true)
    }
}
