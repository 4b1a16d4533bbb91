/*
 * Coroutine body that shows the interstitial ad held in a PaywallAds instance's interstitialAd
 * field, on that instance's activity. create builds a new copy bound to the same PaywallAds, and
 * invoke creates one and runs it at once. The body has no suspension point, so a single
 * invokeSuspend call completes it.
 */
package app.ads;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.valmetor.mydmv.android.ui.ads.InterstitialPaywallAds$showAds$1", f = "InterstitialPaywallAds.kt", l = {}, m = "invokeSuspend")
public final class InterstitialPaywallAdsShowContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PaywallAds ads;

    public InterstitialPaywallAdsShowContinuation(PaywallAds ads, Continuation<? super InterstitialPaywallAdsShowContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.ads = ads;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        // The object argument is dropped; only the captured PaywallAds reference carries state
        // into the copy.
        return (Continuation<Unit>) (Continuation) new InterstitialPaywallAdsShowContinuation(this.ads, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        InterstitialPaywallAdsShowContinuation c = (InterstitialPaywallAdsShowContinuation) (Object) create((CoroutineScope) p1, (Continuation) p2);
        return c.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure in the resumed result is rethrown before the ad is read.
        ResultKt.throwOnFailure(obj);
        InterstitialAd interstitialAd = this.ads.interstitialAd;
        // If no interstitial ad is held, nothing is shown and Unit is returned.
        if (interstitialAd != null) {
            interstitialAd.show(this.ads.activity);
        }
        return Unit.INSTANCE;
    }
}
