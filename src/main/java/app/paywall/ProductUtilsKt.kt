package app.paywall

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.BillingClient

fun ProductDetails.getOfferToken(): String? =
    if (productType == BillingClient.ProductType.INAPP) {
        oneTimePurchaseOfferDetails?.formattedPrice
    } else {
        val phases = subscriptionOfferDetails?.takeIf { offer -> offer.isNotEmpty() }?.first()?.pricingPhases?.pricingPhaseList
        // Subscriptions use the last pricing phase of the first offer; with no phases an empty
        // string is returned instead of null.
        if (!phases.isNullOrEmpty()) phases.last()?.formattedPrice else ""
    }
