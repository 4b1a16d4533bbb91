/*
 * Handles a product details reply. On OK it appends any returned products to the manager's
 * noProducts, then chains into querySubscriptionDetails with the same callback. On any other
 * response code nothing further runs, so the callback is not reached from here.
 */
package app.paywall

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.BillingResult
import com.valmetor.mydmv.android.ui.paywall.PaywallBillingManager

class ProductDetailsCallback(
    private val paywall: PaywallBillingManager,
    private val callback: (List<ProductDetails>) -> Unit
) : ProductDetailsResponseListener {

    override fun onProductDetailsResponse(
        billingResult: BillingResult,
        productDetails: List<ProductDetails>
    ) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            if (productDetails.isNotEmpty()) {
                paywall.noProducts.addAll(productDetails)
            }

            // Runs even for an empty product list, so subscription details are still queried.
            paywall.querySubscriptionDetails(callback)
        }
    }
}
