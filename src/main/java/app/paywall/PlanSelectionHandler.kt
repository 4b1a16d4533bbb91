/*
 * Passes product lists from billing to the paywall. A non-empty regular list schedules a plan
 * refresh on the main thread, and the fallback offer is stored either way.
 */
package app.paywall

import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.ProductDetails
import com.valmetor.mydmv.android.ui.paywall.PaywallActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PlanSelectionHandler(private val activity: PaywallActivity) :
    (List<ProductDetails>, List<ProductDetails>, ProductDetails?) -> Unit {
    override fun invoke(
        items: List<ProductDetails>,
        trialItems: List<ProductDetails>,
        productDetails: ProductDetails?
    ) {
        if (items.isNotEmpty()) {
            activity.lifecycleScope.launch(Dispatchers.Main) {
                // Trial items go first, matching the parameter that is picked in trial mode.
                plansUpdateCoroutine(activity, trialItems, items)
            }
        }
        activity.fallbackOffer = productDetails
    }
}
