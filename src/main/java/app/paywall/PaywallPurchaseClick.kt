/*
 * Click handler that passes the item at the activity's current tab to setSelectedOffer, so
 * currentTab must be a valid index into items.
 */
package app.paywall

import android.view.View
import com.valmetor.mydmv.android.ui.paywall.PaywallActivity

class PaywallPurchaseClick(private val activity: PaywallActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.setSelectedOffer(
            activity.items[activity.currentTab]
        )
    }
}
