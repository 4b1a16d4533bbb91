/*
 * Handles AppsFlyer in-app purchase validation results, walking each product's entry and reading
 * either its purchase details or its failure data, chosen by the success flag.
 */
package app.di

import com.appsflyer.api.PurchaseClient
import com.appsflyer.internal.models.InAppPurchaseValidationResult

class InAppPurchaseValidationListener : PurchaseClient.InAppPurchaseValidationResultListener {
    override fun onResponse(p0: kotlin.collections.Map<kotlin.String, InAppPurchaseValidationResult>?) {

        // A null map means no results, so nothing is read.
        if (p0 != null) {
            for (entry in p0.entries) {
                val k = entry.key
                val v = entry.value
                if (v.success) {
                    val success = v.productPurchase
                    success.toString()
                } else {
                    val fail = v.failureData
                    fail.toString()
                }
            }
        }

    }

    /**
     * A failure prints the stack trace only when a throwable is supplied.
     */
    override fun onFailure(p0: kotlin.String, p1: Throwable?) {
        if (p1 != null) {
            p1.printStackTrace()
        }

    }
}
