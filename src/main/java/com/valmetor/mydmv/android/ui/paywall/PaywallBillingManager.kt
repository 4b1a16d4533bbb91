/*
 * Wraps the Play Billing client for the paywall: it connects, loads two product catalogs from
 * AppPrefs, asks the store for product details, launches purchase flows, and settles finished
 * purchases by consuming or acknowledging them. startBillingConnection must run first, because it
 * creates billingClient and fills both catalogs; until then every billingClient?. call is skipped
 * and its callback is never invoked. Product queries chain from in-app details into subscription
 * details through the callback classes, while owned-purchase queries and acknowledgements run as
 * helper coroutines on the shared IO scope. The catalogs, client and stored callbacks are shared
 * mutable state, replaced by each new connection call.
 */
package com.valmetor.mydmv.android.ui.paywall

import android.app.Activity
import app.paywall.SubscriptionDetailsCallback
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.data.models.PaywallConfig
import app.paywall.NonConsumableProductCoroutine
import app.paywall.PositionComparator
import app.paywall.ProductDetailsCallback
import app.paywall.PurchaseQueryCallback
import app.prefs.AppPrefs
import app.dialog.SingletonHolder
import app.paywall.QueryPurchasedProductsCoroutine
import app.paywall.QueryPurchasedProductsWithPurchaseCoroutine

class PaywallBillingManager : BillingClientStateListener, PurchasesUpdatedListener {
    @JvmField var billingClient: BillingClient? = null
    /**
     * acknowledgePurchase only goes ahead while this is below 3, so once it reaches 3 no further
     * acknowledgement is launched.
     */
    var acknowledgeRetries = 0
    /**
     * Replaced on every startBillingConnection call, so only the latest caller hears about updated
     * purchases.
     */
    private var purchasesUpdatedCallback: (Purchase) -> Unit = {}
    var primaryCatalog: PaywallConfig? = null
    private var secondaryCatalog: PaywallConfig? = null
    var setupStarted = false
    private var setupFinishedCallback: () -> Unit = {}
    /**
     * The same empty list instance is handed to every caller when there are no subscription
     * products to query.
     */
    val noProducts = ArrayList<ProductDetails>()
    private val supervisorJob = SupervisorJob()
    /**
     * SupervisorJob keeps one failing coroutine from cancelling its siblings, and the empty
     * handler discards any uncaught exception instead of letting it crash the process.
     */
    private val scope =
        CoroutineScope(Dispatchers.IO + supervisorJob + kotlinx.coroutines.CoroutineExceptionHandler { _, _ -> })

    companion object : SingletonHolder<PaywallBillingManager>(::PaywallBillingManager)

    fun startBillingConnection(
        activity: Activity,
        onBillingSetupFinished: () -> Unit,
        onPurchasesUpdated: (Purchase) -> Unit
    ) {
        // Both callbacks and both catalogs are overwritten on every call, even when the existing
        // client is reused.
        setupFinishedCallback = onBillingSetupFinished
        purchasesUpdatedCallback = onPurchasesUpdated
        primaryCatalog = AppPrefs.getInstance(activity).getPaywallConfig()
        secondaryCatalog = AppPrefs.getInstance(activity).getTrialPaywallConfig()
        // A client that exists but is not ready is discarded and replaced by a new one that is not
        // yet connected, so a dropped connection is recovered by calling this method again.
        if (billingClient == null || billingClient?.isReady() == false) {
            billingClient = BillingClient.newBuilder(activity)
                .setListener(this)
                .enablePendingPurchases()
                .build()
            billingClient?.startConnection(this)
        } else {
            // With a ready client the setup callback runs synchronously, before this method
            // returns.
            setupFinishedCallback()
        }
    }

    /**
     * Product ids the store does not return are silently skipped. For example, if the primary
     * catalog lists active A and B but details come back only for A, the primary list is [A].
     * Secondary products are matched without the isActive filter, and primary ones are put in the
     * order set by PositionComparator.
     */
    fun queryAvailableProducts(callback: (productDetails: List<ProductDetails>, promoProductDetails: List<ProductDetails>, unlockLessonProduct: ProductDetails?) -> Unit) {
        // Matches the queried product details against the configured catalogs.
        val onProductDetails: (List<ProductDetails>) -> Unit = {
            val primaryProducts = ArrayList<ProductDetails>()
            val secondaryProducts = ArrayList<ProductDetails>()
            primaryCatalog?.products
                ?.filter { product -> product.isActive }
                ?.sortedWith(PositionComparator<Any>())
                ?.forEach { product ->
                    it.firstOrNull { details -> details.productId == product.productId }
                        ?.let { details -> primaryProducts.add(details) }
                }
            secondaryCatalog?.products?.forEach { product ->
                it.firstOrNull { details -> details.productId == product.productId }
                    ?.let { details -> secondaryProducts.add(details) }
            }
            val unlockLessonProduct = it.firstOrNull { details ->
                details.productId == primaryCatalog?.productUnlockLesson
            }
            callback(primaryProducts, secondaryProducts, unlockLessonProduct)
        }
        // Only products whose type is exactly "in-app" go into this first query; active ones from
        // both catalogs are included.
        val products = ArrayList<QueryProductDetailsParams.Product>()
        primaryCatalog?.products?.forEach { product ->
            if (product.isActive && product.type == "in-app")
                products.add(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(product.productId)
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build()
                )
        }
        secondaryCatalog?.products?.forEach { product ->
            if (product.isActive && product.type == "in-app")
                products.add(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(product.productId)
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build()
                )
        }

        // The unlock-lesson id is added whenever it is set, whether or not it is also listed in
        // the catalog.
        primaryCatalog?.productUnlockLesson?.let {
            products.add(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(it)
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build()
            )
        }
        // The same onProductDetails handler is used on both branches, so with no in-app ids the
        // flow goes straight to the subscription query.
        if (products.isNotEmpty()) {
            billingClient?.queryProductDetailsAsync(
                QueryProductDetailsParams.newBuilder().setProductList(
                    products
                ).build(),
                ProductDetailsCallback(
                    this,
                    onProductDetails
                )
            )
        } else
            querySubscriptionDetails(onProductDetails)
    }

    fun querySubscriptionDetails(productMap: (productDetails: List<ProductDetails>) -> Unit) {
        val products = ArrayList<QueryProductDetailsParams.Product>()
        primaryCatalog?.products?.forEach { product ->
            if (product.isActive && product.type == "subs")
                products.add(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(product.productId)
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()
                )
        }
        // Unlike the primary catalog, secondary subscriptions are included whatever their isActive
        // value.
        secondaryCatalog?.products?.forEach { product ->
            if (product.type == "subs")
                products.add(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(product.productId)
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build(),
                )
        }

        // With nothing to query, productMap is called synchronously with the shared noProducts
        // list.
        if (products.isNotEmpty()) {
            billingClient?.queryProductDetailsAsync(
                QueryProductDetailsParams.newBuilder().setProductList(
                    products
                ).build(), SubscriptionDetailsCallback(this, productMap)
            )
        } else
            productMap(noProducts)
    }

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        // Only the first purchase is looked at; pending or failed results and any further
        // purchases in the list are ignored.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK
            && purchases != null
            && purchases.isNotEmpty()
            && purchases.first().purchaseState == Purchase.PurchaseState.PURCHASED
        ) {
            // The caller is notified before the purchase is consumed or acknowledged, so it sees
            // the purchase while that step is still outstanding.
            purchasesUpdatedCallback(purchases.first())
            val purchase = purchases.first()
            // When no catalog is loaded the unlock-lesson id falls back to this literal, so the
            // consume below still applies.
            val productUnlockLesson = primaryCatalog?.productUnlockLesson ?: "com.valmetor.dmv.unlock.lesson"
            // Only the first product id of the purchase is compared; the unlock-lesson product is
            // the consumable one and is consumed, every other product (a plan, kept owned so a
            // restore finds it) goes through acknowledgePurchase.
            if (!purchase.products.first().equals(productUnlockLesson))
            {
                acknowledgePurchase(purchase)
            } else {
                val consumeParams = ConsumeParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()
                // The consume result is not checked, so a failed consume leaves the purchase owned
                // without any retry here.
                billingClient?.consumeAsync(consumeParams, object : ConsumeResponseListener {
                    override fun onConsumeResponse(p0: BillingResult, p1: String) {
                    }
                })
            }
        }
    }

    fun acknowledgePurchase(purchase: Purchase) {
        val purchaseState = purchase.purchaseState
        val isPurchased = purchaseState == Purchase.PurchaseState.PURCHASED
        // Purchases that are not in the PURCHASED state, or that arrive once the retry count has
        // reached 3, are left untouched.
        if (isPurchased && acknowledgeRetries < 3) {
            if (!purchase.isAcknowledged) {
                val acknowledgePurchaseParams =
                    AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                // The params builder is passed unbuilt, together with the purchase, to
                // NonConsumableProductCoroutine, which runs on the IO scope; this method returns
                // before the acknowledgement happens.
                scope.launch(
                    block = NonConsumableProductCoroutine(
                        this@PaywallBillingManager,
                        acknowledgePurchaseParams,
                        purchase,
                        null
                    ) as suspend CoroutineScope.() -> Unit
                )
            }
        }
    }

    override fun onBillingSetupFinished(p0: BillingResult) {
        // The setup callback fires whatever response code p0 carries, so callers cannot tell a
        // failed setup from a successful one here.
        setupFinishedCallback()
    }

    /**
     * No reconnect is tried here; the next startBillingConnection finds isReady false and builds a
     * new client.
     */
    override fun onBillingServiceDisconnected() {
    }

    fun launchPurchaseFlow(activity: Activity, product: ProductDetails) {
        val productDetailsParamsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder()
        productDetailsParamsBuilder.setProductDetails(product)
        // Only subscriptions take an offer token; in-app products are launched with their product
        // details alone.
        if (product.productType == BillingClient.ProductType.SUBS) { // Subscriptions
            var offerToken = ""
            // The first offer whose token is not blank is used; if there is none, offerToken keeps
            // its initial value.
            product.subscriptionOfferDetails?.firstOrNull { offerDetails ->
                offerDetails?.offerToken?.isNotBlank() == true
            }?.let {
                offerToken = it.offerToken
            }
            productDetailsParamsBuilder.setOfferToken(offerToken)
        }
        val products = listOf(productDetailsParamsBuilder.build())
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(products)
            .build()
        // Nothing happens when the client has not been created, and the BillingResult returned by
        // launchBillingFlow is dropped.
        billingClient?.launchBillingFlow(activity, billingFlowParams)
    }

    fun queryInAppPurchases(callback: (Purchase?, Purchase?) -> Unit) {
        // With no client the method returns without ever calling callback.
        val client = billingClient ?: return
        val queryPurchasesParams = QueryPurchasesParams.newBuilder()
        queryPurchasesParams.setProductType(BillingClient.ProductType.INAPP)
        client.queryPurchasesAsync(
            queryPurchasesParams.build(),
            PurchaseQueryCallback(this, callback)
        )
    }

    /** Restores the entitlements: (premium, removeAds) from the owned purchases. */
    fun queryPurchasedProducts(callback: (Boolean, Boolean) -> Unit) {
        // Launched on the IO scope, so this returns at once, and an exception thrown inside the
        // coroutine goes to the discarding handler.
        scope.launch(block = QueryPurchasedProductsCoroutine(this, callback, null) as suspend CoroutineScope.() -> Unit)
    }

    /** Same query, handing over the premium and remove-ads purchases themselves. */
    fun queryPurchasedProductsWithPurchase(callback: (Purchase?, Purchase?) -> Unit) {
        // Runs like queryPurchasedProducts, on the same scope and with the same exception
        // handling.
        scope.launch(block = QueryPurchasedProductsWithPurchaseCoroutine(this, callback, null) as suspend CoroutineScope.() -> Unit)
    }

}
