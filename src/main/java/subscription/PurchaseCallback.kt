/*
 * Receives the plan purchase and the remove-ads purchase but keeps only the plan's first product
 * id as planName. A null purchase, null products or an empty product list all give the empty
 * string.
 */
package subscription

import com.android.billingclient.api.Purchase
import com.valmetor.mydmv.android.ui.settings.manage.ManageSubscriptionActivity

/**
 * The purchases found for the manage-subscription screen: the plan bought gives the sku of the Play
 * subscriptions link; without one it stays empty.
 */
class PurchaseCallback(private val activity: ManageSubscriptionActivity) : (Purchase?, Purchase?) -> Unit {
    override fun invoke(plan: Purchase?, removeAds: Purchase?) {
        activity.planName = plan?.products?.firstOrNull() ?: ""
    }
}
