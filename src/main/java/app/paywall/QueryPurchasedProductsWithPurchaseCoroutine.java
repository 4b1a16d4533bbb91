package app.paywall;

import com.android.billingclient.api.Purchase;

import com.valmetor.mydmv.android.ui.paywall.PaywallBillingManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Same query as the boolean variant, but passes the Purchase objects, possibly null, straight to
 * the callback.
 */
@fg.e_2(c = "com.valmetor.mydmv.android.ui.paywall.BillingHelper$queryPurchasedProductsWithPurchase$1", f = "BillingHelper.kt", l = {}, m = "invokeSuspend")
public final class QueryPurchasedProductsWithPurchaseCoroutine extends fg.i_2 implements Function2 {
    public final Function2<Purchase, Purchase, Unit> callback;
    public final PaywallBillingManager billingManager;

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        eg.a_2 suspended = eg.a_2.COROUTINE_SUSPENDED;
        ag.q_2.b(obj);
        // No wrapping here, so callers must handle null purchases themselves.
        PaywallBillingManager.queryInAppPurchases(this.billingManager, this.callback);
        return Unit.INSTANCE;
    }

    @Override
    @NotNull
    public final dg.a_2<Unit> create(@Nullable Object obj, @NotNull dg.a_2<?> continuation) {
        // Each run gets a new instance keeping the same manager and callback.
        return (dg.a_2<Unit>) (dg.a_2) new QueryPurchasedProductsWithPurchaseCoroutine(this.billingManager, this.callback, (dg.a_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((QueryPurchasedProductsWithPurchaseCoroutine) (Object) create((xg.f0_2) obj, (dg.a_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public QueryPurchasedProductsWithPurchaseCoroutine(PaywallBillingManager paywallBillingManager,
            Function2<? super Purchase, ? super Purchase, Unit> function2,
            dg.a_2<? super QueryPurchasedProductsWithPurchaseCoroutine> continuation) {
        super(2, (dg.a_2) continuation);
        this.billingManager = paywallBillingManager;
        this.callback = (Function2<Purchase, Purchase, Unit>) function2;
    }
}
