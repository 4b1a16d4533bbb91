/*
 * Runs a coroutine that starts an in-app purchase query on the billing manager and passes the
 * caller's callback straight through, so it receives the two Purchase values themselves, either of
 * which may be null, rather than Boolean flags. Nothing in the body suspends, so it returns Unit
 * right after the query is started.
 */
package app.paywall;

import com.android.billingclient.api.Purchase;

import com.valmetor.mydmv.android.ui.paywall.PaywallBillingManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

@DebugMetadata(c = "com.valmetor.mydmv.android.ui.paywall.BillingHelper$queryPurchasedProductsWithPurchase$1", f = "BillingHelper.kt", l = {}, m = "invokeSuspend")
public final class QueryPurchasedProductsWithPurchaseCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function2<Purchase, Purchase, Unit> callback;
    public final PaywallBillingManager billingManager;

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A coroutine resumed with a failed result rethrows here and never starts the query.
        ResultKt.throwOnFailure(obj);
        this.billingManager.queryInAppPurchases(this.callback);
        return Unit.INSTANCE;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        // Copies the captured manager and callback into a new instance for the given continuation,
        // leaving this one untouched.
        return (Continuation<Unit>) (Continuation) new QueryPurchasedProductsWithPurchaseCoroutine(this.billingManager, this.callback, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((QueryPurchasedProductsWithPurchaseCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public QueryPurchasedProductsWithPurchaseCoroutine(PaywallBillingManager paywallBillingManager,
            Function2<? super Purchase, ? super Purchase, Unit> function2,
            Continuation<? super QueryPurchasedProductsWithPurchaseCoroutine> continuation) {
        // Arity 2 matches invoke, which takes a scope and a continuation.
        super(2, (Continuation) continuation);
        this.billingManager = paywallBillingManager;
        this.callback = (Function2<Purchase, Purchase, Unit>) function2;
    }
}
