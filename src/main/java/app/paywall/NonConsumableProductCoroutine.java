package app.paywall;

import android.text.TextUtils;
import android.util.Log;

import com.android.billingclient.api.Purchase;

import com.valmetor.mydmv.android.ui.paywall.PaywallBillingManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import sa.z3_2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

/**
 * Coroutine body that acknowledges a non-consumable purchase through the billing client held by
 * the manager.
 */
@DebugMetadata(c = "com.valmetor.mydmv.android.ui.paywall.BillingHelper$handleNonConsumableProduct$1", f = "BillingHelper.kt", l = {}, m = "invokeSuspend")
public final class NonConsumableProductCoroutine extends SuspendLambda implements Function2 {
    public final PaywallBillingManager billingManager;
    public final z3.a_2.a_3 builder;
    public final Purchase purchase;

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        PaywallBillingManager billingManager = this.billingManager;
        z3.e_2 billingClient = billingManager.billingClient;
        // With no billing client nothing happens and no callback fires.
        if (billingClient != null) {
            String token = this.builder.a;
            // The token is required; an unset token throws rather than sending an empty request.
            if (token == null) {
                throw new IllegalArgumentException("Purchase token must be set");
            }
            z3.a_2 purchaseParams = new z3.a_2();
            purchaseParams.a = token;
            Purchase purchase = this.purchase;
            PurchaseResultHandler purchaseResultHandler = new PurchaseResultHandler(billingManager, purchase);
            z3.b0_2 reporter;
            int errorCode;
            com.android.billingclient.api.a_2 result;
            z3_2 errorEvent;
            // Each failing branch logs an event with its own code (2, 26, 27), then passes the
            // same result to the handler so retry logic runs.
            if (!billingClient.e()) {
                reporter = billingClient.f;
                errorCode = 2;
                result = com.android.billingclient.api.b_2.j;
                errorEvent = z3.a0_2.b(errorCode, 3, result);
                ((z3.c0_2) reporter).a(errorEvent);
                purchaseResultHandler.onBillingResult(result);
            } else if (TextUtils.isEmpty(purchaseParams.a)) {
                int ignored = sa.u_2.a;
                Log.isLoggable("BillingClient", 5);
                reporter = billingClient.f;
                errorCode = 26;
                result = com.android.billingclient.api.b_2.g;
                errorEvent = z3.a0_2.b(errorCode, 3, result);
                ((z3.c0_2) reporter).a(errorEvent);
                purchaseResultHandler.onBillingResult(result);
            } else if (billingClient.l) {
                if (billingClient.j(new z3.n0_2(billingClient, purchaseParams, purchaseResultHandler), 30000L,
                        new z3.o0_2(billingClient, purchaseResultHandler, 0), billingClient.f()) == null) {
                    com.android.billingclient.api.a_2 errorResult = billingClient.h();
                    z3.b0_2 timeoutReporter = billingClient.f;
                    z3_2 timeoutEvent = z3.a0_2.b(25, 3, errorResult);
                    ((z3.c0_2) timeoutReporter).a(timeoutEvent);
                    purchaseResultHandler.onBillingResult(errorResult);
                }
            } else {
                reporter = billingClient.f;
                errorCode = 27;
                result = com.android.billingclient.api.b_2.b;
                errorEvent = z3.a0_2.b(errorCode, 3, result);
                ((z3.c0_2) reporter).a(errorEvent);
                purchaseResultHandler.onBillingResult(result);
            }
        }
        return Unit.INSTANCE;
    }

    // Makes a fresh instance carrying the same manager, builder and purchase for each run.
    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new NonConsumableProductCoroutine(this.billingManager, this.builder, this.purchase, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NonConsumableProductCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public NonConsumableProductCoroutine(PaywallBillingManager paywallBillingManager, z3.a_2.a_3 builder, Purchase purchase,
            Continuation<? super NonConsumableProductCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.billingManager = paywallBillingManager;
        this.builder = builder;
        this.purchase = purchase;
    }
}
