/*
 * Runs a coroutine that starts an in-app purchase query on the billing manager and reports the
 * outcome to the caller as two Booleans, each telling whether the matching Purchase came back
 * non-null. The body has no suspending call, so it completes at once after handing off the query.
 */
package app.paywall;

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

@DebugMetadata(c = "com.valmetor.mydmv.android.ui.paywall.BillingHelper$queryPurchasedProducts$1", f = "BillingHelper.kt", l = {}, m = "invokeSuspend")
public final class QueryPurchasedProductsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function2<Boolean, Boolean, Unit> callback;
    public final PaywallBillingManager billingManager;

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Wrapping in PurchasedCallback turns the Purchase results into presence flags before the
        // caller's callback sees them.
        this.billingManager.queryInAppPurchases(new PurchasedCallback(this.callback));
        return Unit.INSTANCE;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        // Each launch gets its own instance holding the same manager and callback, tied to the
        // supplied continuation.
        return (Continuation<Unit>) (Continuation) new QueryPurchasedProductsCoroutine(this.billingManager, this.callback, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope passed in is cast and then ignored; the body is started with Unit.
        return ((QueryPurchasedProductsCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public QueryPurchasedProductsCoroutine(PaywallBillingManager paywallBillingManager,
            Function2<? super Boolean, ? super Boolean, Unit> function2, Continuation<? super QueryPurchasedProductsCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.billingManager = paywallBillingManager;
        this.callback = (Function2<Boolean, Boolean, Unit>) function2;
    }
}
