/*
 * Adapts a purchases query reply into the two-purchase callback. It passes the first returned
 * purchase, or null for an empty list, and the stored second value. The billing result is not
 * checked.
 */
package app.paywall

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener

/**
 * Subscription-query listener: first is the purchase callback, second the remove-ads purchase.
 */
class EventMetadataMapper(val first: Any?, val second: Any?) : PurchasesResponseListener {

    override fun onQueryPurchasesResponse(
        billingResult: BillingResult, purchaseList: List<Purchase>
    ) {
        // Throws ClassCastException if second is neither null nor a Purchase.
        second as Purchase?
        first as (Purchase?, Purchase?) -> Unit
        first(purchaseList.firstOrNull(), second)
    }
}
