/*
 * Coroutine body that shows the interstitial ad held by an InterstitialAds instance, on that
 * instance's activity. create builds a fresh copy bound to the same InterstitialAds, and invoke
 * creates one and runs its body at once. The body never suspends, so it finishes in a single step.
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

@DebugMetadata(c = "com.valmetor.mydmv.android.ui.ads.InterstitialAds$showAds$1", f = "InterstitialAds.kt", l = {}, m = "invokeSuspend")
public final class InterstitialAdsShowContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final InterstitialAds ads;

    public InterstitialAdsShowContinuation(InterstitialAds ads, Continuation<? super InterstitialAdsShowContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.ads = ads;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        // Each launch gets its own instance; the incoming object is ignored, so the captured ads
        // reference is the only state.
        return (Continuation<Unit>) (Continuation) new InterstitialAdsShowContinuation(this.ads, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        InterstitialAdsShowContinuation c = (InterstitialAdsShowContinuation) (Object) create((CoroutineScope) p1, (Continuation) p2);
        return c.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure in the resumed result is rethrown here, so the show call is never reached
        // after a failed start.
        ResultKt.throwOnFailure(obj);
        InterstitialAd ad = this.ads.ad;
        // With no ad held, nothing is shown and Unit is still returned.
        if (ad != null) {
            ad.show(this.ads.activity);
        }
        return Unit.INSTANCE;
    }
}
