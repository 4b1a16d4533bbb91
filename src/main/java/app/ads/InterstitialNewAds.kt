/*
 * Loads and holds one interstitial ad at a time, spacing requests with exponential backoff.
 * fetchAds returns early when a paywall flag is ready, an ad is already held or no config exists.
 * Otherwise it waits baseTime times 2^retryCount before requesting. InterstitialNewLoadCallback
 * stores a loaded ad, resets the counter and attaches AdLoadCallback, while a failure only clears
 * the slot and raises the counter.
 */
package app.ads

import android.app.Activity
import app.analytics.AdFormat
import app.analytics.AnalyticsTracker
import app.data.models.AdmobInterstitialNewConfig
import app.dialog.AnalyticsInstanceProvider
import app.network.flows.LocalRepository
import app.prefs.AppPrefs
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.valmetor.mydmv.android.ui.paywall.PaywallFlags
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.math.pow
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class InterstitialNewAds private constructor(@JvmField val activity: Activity) {

    private val dispatcher = Dispatchers.Main + SupervisorJob()
    /**
     * Main dispatcher with a SupervisorJob, so one failed coroutine does not cancel the scope.
     * Uncaught exceptions go to NewFetchExceptionHandler.
     */
    private val scope = CoroutineScope(dispatcher + NewFetchExceptionHandler())

    /** The scope the ad is shown from. */
    val coroutineScope: CoroutineScope get() = scope

    /** Shows the loaded ad, if any, on [activity]. */
    fun showAd() {
        coroutineScope.launch(block = InterstitialNewAdsShowContinuation(this, null) as suspend CoroutineScope.() -> Unit)
    }

    @JvmField var onDismiss : () -> Unit = {}

    @JvmField var ad: InterstitialAd? = null

    /**
     * Consecutive failed loads, bounded by config.maxRetry. The value is the exponent of the delay
     * used in fetchAds.
     */
    private var retryCount = 0

    private class InterstitialNewLoadCallback(
        private val owner: InterstitialNewAds,
        private val config: AdmobInterstitialNewConfig,
        private val placement: String,
        private val repository: LocalRepository
    ) : InterstitialAdLoadCallback() {
        override fun onAdLoaded(ad: InterstitialAd) {
            // A successful load resets retryCount, so the next fetchAds call uses the base delay.
            owner.retryCount = 0
            owner.ad = ad
            ad.setFullScreenContentCallback(AdLoadCallback(
                owner,
                placement,
                repository
            ))
        }

        /**
         * A failed load clears the slot and grows retryCount up to config.maxRetry; no new request
         * is made here, the next fetchAds call tries again.
         */
        override fun onAdFailedToLoad(p0: LoadAdError) {
            owner.ad = null
            // Capping the counter also caps the delay at baseTime times 2^maxRetry. For example,
            // maxRetry 3 stops the wait at 8 times baseTime.
            if(owner.retryCount < config.maxRetry) {
                owner.retryCount += 1
            }
        }
    }

    /**
     * The constructor is private, so instances come from this companion, which is built with the
     * constructor reference.
     */
    companion object InterstitialNewAdsFactory : AnalyticsInstanceProvider<InterstitialNewAds, Activity>(::InterstitialNewAds)

    fun fetchAds(adPlacement: String, localRepository: LocalRepository) {
        scope.launch {
            val isShowingDialog = PaywallFlags.holder.get().ready
            // These checks run before the delay, so a held ad or a ready paywall flag ends the
            // call without waiting.
            if (isShowingDialog || ad != null) return@launch
            val config = AppPrefs.getInstance(activity).interstitialNewConfig() ?: return@launch
            // Exponential backoff: base time doubled for each counted retry
            val delayTime = config.baseTime * 2.0.pow(retryCount).toLong()

            // With baseTime 1000 and retryCount 2 the wait is 1000 * 4 = 4000 ms. The pow result
            // is converted to Long before the multiplication.
            delay(delayTime)
            val event = AnalyticsTracker.getInstance(activity)
            event.logAdRequest(adPlacement, AdFormat.INTERSTITIAL)
            val adRequest = AdRequest.Builder().build()
            // The config is read again here for the unit ID. When no ID is available, a fixed
            // fallback unit is used.
            val adUnitId = AppPrefs.getInstance(activity).interstitialNewConfig()?.adUnitID ?: "ca-app-pub-0000000000000000/0000000000"

            InterstitialAd.load(
                activity,
                adUnitId,
                adRequest,
                InterstitialNewLoadCallback(this@InterstitialNewAds, config, adPlacement, localRepository)
            )
        }
    }

    private class NewFetchExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            val message = exception.message ?: ""
        }
    }
}
