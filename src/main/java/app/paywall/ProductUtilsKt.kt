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

/** The price shown for the product: its one-time price, or its subscription's last phase. */
val ProductDetails.price: String?
    get() = getOfferToken()

/** What follows a subscription price, from its billing period ("/month"); empty for one-time products. */
val ProductDetails.priceSuffix: String
    get() {
        val period = subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.lastOrNull()?.billingPeriod
            ?: return ""
        val unit = when (period.last()) {
            'D' -> "day"
            'W' -> "week"
            'M' -> "month"
            else -> "year"
        }
        val count = period.drop(1).dropLast(1)
        return if (count == "1") "/$unit" else "/$count ${unit}s"
    }

/** The name a plan row shows before its price. */
fun offerLabel(product: ProductDetails): String = product.name
