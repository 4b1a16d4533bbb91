/*
 * Runs a one-shot coroutine that sends an acknowledgement for a purchase through the billing
 * manager's BillingClient and hands the reply to a PurchaseResultHandler for the same manager and
 * purchase. The body contains no suspending call, so it finishes in one pass and returns Unit. If
 * the manager has no client yet, nothing is sent and no handler is made.
 */
package app.paywall;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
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

@DebugMetadata(c = "com.valmetor.mydmv.android.ui.paywall.BillingHelper$handleNonConsumableProduct$1", f = "BillingHelper.kt", l = {}, m = "invokeSuspend")
public final class NonConsumableProductCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PaywallBillingManager billingManager;
    public final AcknowledgePurchaseParams.Builder builder;
    public final Purchase purchase;

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the failure when the coroutine was resumed with a failed result, before any
        // billing work starts.
        ResultKt.throwOnFailure(obj);
        PaywallBillingManager billingManager = this.billingManager;
        BillingClient billingClient = billingManager.billingClient;
        if (billingClient != null) {
            // build() throws when the token is unset, rather than sending an empty request.
            PurchaseResultHandler purchaseResultHandler = new PurchaseResultHandler(billingManager, this.purchase);
            billingClient.acknowledgePurchase(this.builder.build(), purchaseResultHandler);
        }
        return Unit.INSTANCE;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        // Makes a fresh instance carrying the same manager, builder and purchase, bound to the new
        // continuation, so each launch runs on its own object.
        return (Continuation<Unit>) (Continuation) new NonConsumableProductCoroutine(this.billingManager, this.builder, this.purchase, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast, not used; the body always starts with Unit as its
        // input.
        return ((NonConsumableProductCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public NonConsumableProductCoroutine(PaywallBillingManager paywallBillingManager, AcknowledgePurchaseParams.Builder builder, Purchase purchase,
            Continuation<? super NonConsumableProductCoroutine> continuation) {
        // The arity 2 matches the two arguments taken by invoke.
        super(2, (Continuation) continuation);
        this.billingManager = paywallBillingManager;
        this.builder = builder;
        this.purchase = purchase;
    }
}
