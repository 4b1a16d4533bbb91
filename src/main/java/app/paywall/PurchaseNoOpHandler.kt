/*
 * Purchase callback that ignores the purchase it receives.
 */
package app.paywall

import com.android.billingclient.api.Purchase

object PurchaseNoOpHandler : Function1<Purchase, Unit> {
    override fun invoke(purchase: Purchase) = Unit
}
