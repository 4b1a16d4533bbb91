/*
 * Click listener for the remove-ads button that either opens the remote-config paywall or starts a
 * direct billing purchase.
 */
package app.paywall.dialog

import android.view.View
import app.prefs.PrefKey
import com.valmetor.mydmv.android.ui.main.MainActivity
import com.valmetor.mydmv.android.ui.paywall.PaywallBillingManager
import com.valmetor.mydmv.android.ui.paywall.PaywallLauncher

class RemoveAdsClickHandler(private val fragment: RemoveAdsDialog) : (View) -> Unit {
    override fun invoke(p1: View) {
        // The click does nothing unless the dialog is attached to a MainActivity.
        val activity = fragment.activity as? MainActivity ?: return
        val isPaywallShow = activity
            .remoteConfig
            ?.get(PrefKey.SHOW_PAYWALL_REMOVE_ADS, Boolean::class.java) == true
        // With the flag on, the paywall launcher handles the purchase, and the callback run after
        // a purchase is empty.
        if (isPaywallShow) {
            activity.observer.startPurchase(
                conditionType = PaywallLauncher.Condition.REMOVE_ADS,
                onPurchased = {}
            )
        } else {
            // If PriceLabelUpdater has not stored a product, this path does nothing.
            fragment.selectedProduct?.let {
                PaywallBillingManager.get()
                    ?.launchPurchaseFlow(fragment.requireActivity(), it)

            }

        }
    }
}
