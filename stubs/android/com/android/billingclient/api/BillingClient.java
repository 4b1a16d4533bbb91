// Stand-in for Google Play Billing's BillingClient (com.android.billingclient:billing), which no registry
// here serves and no Play Store backs. It connects at once, answers product queries from a small price
// catalogue and owns no purchases: a purchase flow ends cancelled, unpaid. Only a test's own call to
// addPurchase gives the user a purchase. Callbacks arrive on the main thread, as with the real client.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BillingClient {
    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";
    }

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ITEM_NOT_OWNED = 8;
    }

    /** The store's catalogue: product id -> {title, price in micros}; other ids get the price of their type. */
    private static final Map<String, Object[]> CATALOGUE = new HashMap<>();
    static {
        CATALOGUE.put("com.valmetor.dmv.unlock.lesson", new Object[] {"Unlock one lesson", 1_990_000L});
        CATALOGUE.put("com.valmetor.dmv.lifetime.remove_ads", new Object[] {"Remove ads", 4_990_000L});
        CATALOGUE.put("com.valmetor.dmv.lifetime", new Object[] {"Lifetime access", 29_990_000L});
    }

    /** Purchases the user owns: only ever added by a test through addPurchase. */
    private static final List<Purchase> OWNED = new ArrayList<>();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener listener;
    private boolean ready;

    BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /**
     * The context is ignored here. The real builder keeps it to bind to the Play service.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /** Test hook: the user owns this product from now on (until it is consumed or cleared). */
    public static synchronized Purchase addPurchase(String productId, String productType) {
        try {
            JSONObject json = new JSONObject()
                    .put("orderId", "GPA." + UUID.randomUUID())
                    .put("productId", productId)
                    .put("productIds", new JSONArray().put(productId))
                    .put("productType", productType)
                    .put("purchaseTime", System.currentTimeMillis())
                    .put("purchaseState", 0)
                    .put("purchaseToken", UUID.randomUUID().toString())
                    .put("acknowledged", false);
            Purchase purchase = new Purchase(json.toString(), "");
            OWNED.add(purchase);
            return purchase;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Test hook: the user owns nothing again. */
    public static synchronized void clearPurchases() {
        OWNED.clear();
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Here the client is ready at once and setup always succeeds. The real client becomes ready
     * only after it binds, may report failure, and calls onBillingServiceDisconnected when the
     * link drops, which this stub never does.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        main.post(() -> stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK)));
    }

    /**
     * Every requested id gets details here, an unknown one with a default price: 9.99 for a
     * subscription, 4.99 otherwise. The real client leaves out products the store does not know.
     */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.products) {
            Object[] entry = CATALOGUE.get(product.productId);
            boolean subs = ProductType.SUBS.equals(product.productType);
            String title = entry != null ? (String) entry[0] : product.productId;
            long micros = entry != null ? (Long) entry[1] : (subs ? 9_990_000L : 4_990_000L);
            details.add(new ProductDetails(product.productId, product.productType, title, micros));
        }
        main.post(() -> responseListener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK), details));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        List<Purchase> purchases = new ArrayList<>();
        synchronized (BillingClient.class) {
            for (Purchase purchase : OWNED) {
                if (params.productType.equals(purchase.productType())) purchases.add(purchase);
            }
        }
        main.post(() -> responseListener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK), purchases));
    }

    /** No payment can be made here: the flow ends cancelled unless a test has given the user the product. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        // Only the first product is read, and no purchase screen opens, unlike the real client,
        // which shows Google Play's purchase UI.
        String productId = params.productDetailsParamsList.get(0).productDetails.getProductId();
        Purchase owned = null;
        synchronized (BillingClient.class) {
            for (Purchase purchase : OWNED) {
                if (purchase.getProducts().contains(productId)) owned = purchase;
            }
        }
        List<Purchase> result = new ArrayList<>();
        if (owned != null) result.add(owned);
        main.post(() -> listener.onPurchasesUpdated(new BillingResult(result.isEmpty()
                ? BillingResponseCode.USER_CANCELED : BillingResponseCode.OK), result.isEmpty() ? null : result));
        return new BillingResult(BillingResponseCode.OK);
    }

    /** Only a one-time product is consumed; a subscription can't be, so its consume fails and it stays owned. */
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        boolean subscription;
        boolean removed;
        synchronized (BillingClient.class) {
            subscription = OWNED.stream().anyMatch(purchase -> purchase.getPurchaseToken().equals(params.purchaseToken)
                    && ProductType.SUBS.equals(purchase.productType()));
            removed = !subscription && OWNED.removeIf(purchase -> purchase.getPurchaseToken().equals(params.purchaseToken));
        }
        int code = subscription ? BillingResponseCode.DEVELOPER_ERROR
                : removed ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED;
        main.post(() -> responseListener.onConsumeResponse(new BillingResult(code), params.purchaseToken));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        int code = BillingResponseCode.ITEM_NOT_OWNED;
        synchronized (BillingClient.class) {
            for (Purchase purchase : OWNED) {
                if (purchase.getPurchaseToken().equals(params.purchaseToken)) {
                    purchase.acknowledged = true;
                    code = BillingResponseCode.OK;
                }
            }
        }
        int result = code;
        main.post(() -> responseListener.onAcknowledgePurchaseResponse(new BillingResult(result)));
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            if (listener == null) throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            return new BillingClient(listener);
        }
    }
}
