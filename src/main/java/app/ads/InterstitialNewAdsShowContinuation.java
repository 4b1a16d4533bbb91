/*
 * Coroutine body that shows the interstitial ad held by an InterstitialNewAds instance, on that
 * instance's activity. create makes a fresh copy tied to the same InterstitialNewAds, and invoke
 * creates one and runs it immediately without suspending. AdLoadCallback clears the ad once it has
 * been shown, so a later run shows nothing until another ad is fetched.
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

@DebugMetadata(c = "com.valmetor.mydmv.android.ui.ads.InterstitialNewAds$showAds$1", f = "InterstitialNewAds.kt", l = {}, m = "invokeSuspend")
public final class InterstitialNewAdsShowContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final InterstitialNewAds ads;

    public InterstitialNewAdsShowContinuation(InterstitialNewAds ads, Continuation<? super InterstitialNewAdsShowContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.ads = ads;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        // The object argument is ignored; the copy carries only the captured ads reference.
        return (Continuation<Unit>) (Continuation) new InterstitialNewAdsShowContinuation(this.ads, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        InterstitialNewAdsShowContinuation c = (InterstitialNewAdsShowContinuation) (Object) create((CoroutineScope) p1, (Continuation) p2);
        return c.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resumed result is rethrown before the ad is touched.
        ResultKt.throwOnFailure(obj);
        InterstitialAd ad = this.ads.ad;
        // A null ad, for example after AdLoadCallback has cleared it, skips showing and still
        // returns Unit.
        if (ad != null) {
            ad.show(this.ads.activity);
        }
        return Unit.INSTANCE;
    }
}
