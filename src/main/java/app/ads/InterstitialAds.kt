/*
 * Loads and holds one interstitial ad at a time and decides whether one may be shown. fetchAds
 * runs on a main-thread scope and requests an ad only when none is held and shouldShowAd passes.
 * InterstitialLoadCallback stores the result and attaches InterstitialShowCallback, and failed
 * loads retry through fetchAds. shouldShowAd combines the remote config, two paywall holders, an
 * interval since lastShownTime and a daily count read from the repository.
 */
package app.ads

import android.app.Activity
import app.analytics.AdFormat
import app.analytics.AnalyticsTracker
import app.dialog.AnalyticsInstanceProvider
import app.network.flows.LocalRepository
import app.prefs.AppPrefs
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.valmetor.mydmv.android.ui.paywall.PaywallFlags
import com.valmetor.mydmv.android.ui.paywall.PaywallSettings
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class InterstitialAds private constructor(@JvmField val activity: Activity) {

    /**
     * SupervisorJob keeps one failed coroutine from cancelling the scope, so later fetchAds and
     * showAd launches still run.
     */
    private val dispatcher = Dispatchers.Main + SupervisorJob()
    private val scope = CoroutineScope(dispatcher + FetchExceptionHandler())

    /** The scope the ad is shown from. */
    val coroutineScope: CoroutineScope get() = scope

    /** Shows the loaded ad, if any, on [activity]. */
    fun showAd() {
        coroutineScope.launch(block = InterstitialAdsShowContinuation(this, null) as suspend CoroutineScope.() -> Unit)
    }

    /** Whether an ad may be shown now (config, paywall state, interval and daily limit). */
    val isReady: Boolean get() = shouldShowAd()

    var onDismiss : () -> Unit = {}

    @JvmField var ad: InterstitialAd? = null

    private var adsEnabled = 1

    var lastShownTime: Long = 0L

    /**
     * This counter is only ever incremented, so reloadLoadFailed caps load retries for the whole
     * life of this instance.
     */
    private var loadRetries = 0
    var showRetries = 0

    private fun shouldShowAd(): Boolean {
        return AppPrefs.getInstance(activity).interstitialConfig()?.let { config ->
            val showAdIsTrue = config.hasShowIVTB

            val isShowingDialog = PaywallFlags.holder.get().ready
            val paywallConfigAvailable = PaywallSettings.holder.get().ready

            // Seconds since the last shown ad must exceed the configured interval
            val intervalObserve = when {
                !config.intervalIV.isActive -> true
                else -> {
                    // Whole seconds since the lastShownTime of the instance from getInstance. For
                    // example, an ad shown 90 s ago with interval 60 gives 90 > 60, which allows
                    // the ad, while exactly 60 s still blocks it.
                    val lastShownTimeEpoch = (System.currentTimeMillis() - getInstance(activity).lastShownTime) / 1000
                    lastShownTimeEpoch > config.intervalIV.interval
                }
            }

            // Until fetchAds first sets repository it is null, and the count is taken as 0.
            val timesShownToday = repository?.getAdInterstitialOpenCount() ?: 0
            // dailyLimit is the number of ads a day: once that many were shown, no more today.
            val dailyLimitNotReached = timesShownToday < config.dailyLimit
            val hasShowIVTB = config.hasShowIVTB

            // All five conditions must hold, and a missing config yields false. For example,
            // dailyLimit 3 with 3 ads already shown today makes dailyLimitNotReached false and
            // blocks the ad.
            !isShowingDialog && !paywallConfigAvailable && intervalObserve && dailyLimitNotReached && hasShowIVTB
        } ?: false
    }

    /**
     * The constructor is private, so instances come from this companion, which is built with the
     * constructor reference.
     */
    companion object InterstitialAdsFactory : AnalyticsInstanceProvider<InterstitialAds, Activity>(::InterstitialAds)

    fun fetchAds(adPlacement: String, localRepository: LocalRepository) {
        scope.launch {
            // Stored before shouldShowAd runs, so the daily count can be read from it.
            repository = localRepository
            val isShowingDialog = PaywallFlags.holder.get().ready

            // The paywall check is repeated inside shouldShowAd. The ad == null check keeps a held
            // ad from being replaced by a second load.
            if (!isShowingDialog && shouldShowAd() && ad == null) {
                val event = AnalyticsTracker.getInstance(activity)
                event.logAdRequest(adPlacement, AdFormat.INTERSTITIAL)
                val adRequest = AdRequest.Builder().build()
                val adUnitId = AppPrefs.getInstance(activity).interstitialConfig()?.adUnitID ?: "ca-app-pub-0000000000000000/0000000000"

                InterstitialAd.load(
                    activity,
                    adUnitId,
                    adRequest,
                    InterstitialLoadCallback(this@InterstitialAds, adPlacement, localRepository)
                )
            }
        }
    }

    private var repository: LocalRepository? = null

    private class InterstitialLoadCallback(
        private val owner: InterstitialAds,
        private val placement: String,
        private val repository: LocalRepository
    ) : InterstitialAdLoadCallback() {
        override fun onAdLoaded(ad: InterstitialAd) {
            owner.ad = ad
            ad.setFullScreenContentCallback(InterstitialShowCallback(owner, placement, repository))
        }

        override fun onAdFailedToLoad(p0: LoadAdError) {
            owner.ad = null
            val config = AppPrefs.getInstance(owner.activity).interstitialConfig()

            // Retry while fewer than reloadLoadFailed retries have run, and with no config the
            // limit is 0. For example, a limit of 2 retries after the first and second failures
            // and stops after the third.
            val isRetry = (config?.reloadLoadFailed ?: 0) > owner.loadRetries

            if (isRetry) {
                owner.loadRetries++
                owner.fetchAds(placement, repository)
            }
        }
    }

    private class FetchExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            val message = exception.message ?: ""
        }
    }
}
