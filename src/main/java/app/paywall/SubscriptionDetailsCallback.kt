package app.paywall

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.valmetor.mydmv.android.ui.paywall.PaywallBillingManager

/**
 * Subscription details answer: hands the in-app details gathered before, then the subscriptions.
 */
class SubscriptionDetailsCallback(
    private val paywall: PaywallBillingManager,
    private val callback: (List<ProductDetails>) -> Unit
) : ProductDetailsResponseListener {

    override fun onProductDetailsResponse(billingResult: BillingResult, productDetails: List<ProductDetails>) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            callback(paywall.noProducts + productDetails)
        }
    }
}
