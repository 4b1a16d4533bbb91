package app.paywall;

import com.valmetor.mydmv.android.ui.paywall.PaywallBillingManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Coroutine that queries in-app purchases and reduces each result to whether a purchase exists.
 */
@fg.e_2(c = "com.valmetor.mydmv.android.ui.paywall.BillingHelper$queryPurchasedProducts$1", f = "BillingHelper.kt", l = {}, m = "invokeSuspend")
public final class QueryPurchasedProductsCoroutine extends fg.i_2 implements Function2 {
    public final Function2<Boolean, Boolean, Unit> callback;
    public final PaywallBillingManager billingManager;

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        eg.a_2 suspended = eg.a_2.COROUTINE_SUSPENDED;
        ag.q_2.b(obj);
        // The callback is wrapped so it receives booleans rather than Purchase objects.
        PaywallBillingManager.queryInAppPurchases(this.billingManager, new PurchasedCallback(this.callback));
        return Unit.INSTANCE;
    }

    @Override
    @NotNull
    public final dg.a_2<Unit> create(@Nullable Object obj, @NotNull dg.a_2<?> continuation) {
        // Each run gets a new instance bound to the given continuation, keeping the same manager
        // and callback.
        return (dg.a_2<Unit>) (dg.a_2) new QueryPurchasedProductsCoroutine(this.billingManager, this.callback, (dg.a_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((QueryPurchasedProductsCoroutine) (Object) create((xg.f0_2) obj, (dg.a_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public QueryPurchasedProductsCoroutine(PaywallBillingManager paywallBillingManager,
            Function2<? super Boolean, ? super Boolean, Unit> function2, dg.a_2<? super QueryPurchasedProductsCoroutine> continuation) {
        super(2, (dg.a_2) continuation);
        this.billingManager = paywallBillingManager;
        this.callback = (Function2<Boolean, Boolean, Unit>) function2;
    }
}
