// Stand-in for AppsFlyer's purchase connector (com.appsflyer:purchase-connector), which no registry here
// serves: only the listener interfaces through which it reports purchase validations.
package com.appsflyer.api;

import com.appsflyer.internal.models.InAppPurchaseValidationResult;
import com.appsflyer.internal.models.SubscriptionValidationResult;

import java.util.Map;

public interface PurchaseClient {
    interface SubscriptionPurchaseValidationResultListener {
        void onResponse(Map<String, SubscriptionValidationResult> result);

        void onFailure(String result, Throwable error);
    }

    interface InAppPurchaseValidationResultListener {
        void onResponse(Map<String, InAppPurchaseValidationResult> result);

        void onFailure(String result, Throwable error);
    }
}
