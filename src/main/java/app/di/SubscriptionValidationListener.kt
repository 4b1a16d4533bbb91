/*
 * Handles subscription validation results the same way: each entry's success flag decides whether
 * its subscription purchase or its failure data is read.
 */
package app.di

import com.appsflyer.api.PurchaseClient
import com.appsflyer.internal.models.SubscriptionValidationResult

class SubscriptionValidationListener : PurchaseClient.SubscriptionPurchaseValidationResultListener {
    override fun onResponse(p0: Map<String, SubscriptionValidationResult>?) {
        // A null map is skipped without reading anything.
        if (p0 != null) {
            for (entry: Map.Entry<String, SubscriptionValidationResult> in p0.entries) {
                val k: String = entry.key
                val v: SubscriptionValidationResult = entry.value
                if (v.success) {
                    v.subscriptionPurchase.toString()
                } else {
                    v.failureData.toString()
                }
            }
        }
    }

    /**
     * A failure prints the stack trace only when a throwable comes with it.
     */
    override fun onFailure(p0: String, p1: Throwable?) {
        if (p1 != null) {
            p1.printStackTrace()
        }
    }

}
