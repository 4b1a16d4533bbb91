/*
 * Handles an in-app purchases reply. Product ids come from the manager's primaryCatalog, with
 * fixed fallbacks, and each purchase's originalJson is parsed with Gson into ProductInfo to
 * compare ids. setupStarted records whether the lifetime product appears. If a lesson purchase is
 * found, the callback is called directly with it and the remove-ads purchase. Otherwise a SUBS
 * purchases query is issued, and EventMetadataMapper hands that reply to the same callback.
 */
package app.paywall

import app.data.models.ProductInfo
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.QueryPurchasesParams
import com.valmetor.mydmv.android.ui.paywall.PaywallBillingManager
import com.google.gson.Gson
import java.util.Objects

class PurchaseQueryCallback(
    private val paywall: PaywallBillingManager,
    private val callback: (Purchase?, Purchase?) -> Unit
) : PurchasesResponseListener {

    override fun onQueryPurchasesResponse(
        billingResult: BillingResult, purchaseList: List<Purchase>
    ) {

        val sciencePaywall = paywall.primaryCatalog
        // The fallback id is used when there is no catalog or it has no lesson id.
        val unlockLessonProductId =
            sciencePaywall?.productUnlockLesson ?: "com.valmetor.dmv.unlock.lesson"
        // If several catalog products are both active and remove-ads, catalog order picks the
        // first.
        val unlockAdsProductId = sciencePaywall?.products?.firstOrNull { it.isActive && it.isRemoveAds }?.productId
            ?: "com.valmetor.dmv.lifetime.remove_ads"
        // Fixed id; it is not read from the catalog.
        val unlockLifetimeProductId = "com.valmetor.dmv.lifetime"

        val unlockLessonPurchase =
            purchaseList.lastOrNull { purchase ->
                val json = purchase.originalJson
                // A new Gson is built per purchase, and malformed JSON makes fromJson throw out of
                // this listener.
                val productInfo = Gson().fromJson(json, ProductInfo::class.java)
                productInfo.productId != unlockLessonProductId
            }

        // firstOrNull takes the earliest matching purchase in the list.
        val removeAdsPurchase = purchaseList.firstOrNull { purchase ->
            val json = purchase.originalJson
            val info = Gson().fromJson(json, ProductInfo::class.java)
            info.productId == unlockAdsProductId
        }

        // lastOrNull takes the latest matching purchase in the list.
        val wasPurchasedLifetimePurchase =
            purchaseList.lastOrNull { purchase ->
                val json = purchase.originalJson
                val productInfo = Gson().fromJson(json, ProductInfo::class.java)
                productInfo.productId == unlockLifetimeProductId
            }

        Objects.toString(wasPurchasedLifetimePurchase)

        // Overwritten on every reply, so it becomes false again when no lifetime purchase is
        // listed.
        paywall.setupStarted = wasPurchasedLifetimePurchase != null
        unlockLessonPurchase?.let {
            callback(it, removeAdsPurchase)
        } ?: run {

            // With no billing client, nothing is queried and the callback is never called.
            paywall.billingClient?.run {
                val paramsBuilder =
                    QueryPurchasesParams.newBuilder()
                paramsBuilder.setProductType(BillingClient.ProductType.SUBS)

                // Example: when no lesson purchase matches, the first SUBS purchase becomes the
                // callback's first argument, and removeAdsPurchase is passed through unchanged.
                queryPurchasesAsync(
                    paramsBuilder.build(),
                    EventMetadataMapper(
                        callback,
                        removeAdsPurchase
                    )
                )
            }
        }
    }
}
