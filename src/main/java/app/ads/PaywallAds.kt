/*
 * Loads and shows a paywall interstitial for one activity. fetchAds launches on the main thread,
 * stops if the flag holder is ready or the show gate fails, and loads only when no ad is held. A
 * load failure triggers a refetch up to the configured retry count; a successful load is stored
 * with an AdShowCallback attached. showInterstitialAd rechecks the gate before showing.
 * interstitialAd and the retry counters are mutable state shared with the callbacks.
 */
package app.ads

import android.app.Activity
import com.valmetor.mydmv.android.ui.paywall.PaywallFlags
import com.valmetor.mydmv.android.ui.paywall.PaywallSettings
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import app.analytics.AdFormat
import app.analytics.AnalyticsTracker
import app.dialog.AnalyticsInstanceProvider
import app.network.flows.LocalRepository
import app.prefs.AppPrefs
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class PaywallAds(@JvmField val activity: Activity) {

    var localRepository: LocalRepository? = null
    @JvmField var interstitialAd: InterstitialAd? = null

    private val job: Job = SupervisorJob()
    /**
     * SupervisorJob keeps one failed launch from cancelling later fetches; the handler drops the
     * exception.
     */
    val scope = CoroutineScope(Dispatchers.Main + job + CoroutineExceptionHandler { _, _ ->
    })

    /**
     * Counts refetches after failed loads and is compared with reloadLoadFailed; AdShowCallback
     * raises showRetries in the same way for failed shows.
     */
    var loadRetries = 0
    var showRetries = 0
    /**
     * AdShowCallback runs this hook when the ad is dismissed; by default it does nothing.
     */
    var onAdDismissed: () -> Unit = { }

    fun fetchAds(adPlacement: String, localRepository: LocalRepository) {
        this.localRepository = localRepository

        scope.launch {
            val remoteConfig = PaywallFlags.holder.get()
            if (remoteConfig?.ready == true) return@launch

            val shouldShowInterstitial = shouldShowInterstitial()
            if (!shouldShowInterstitial) return@launch

            // While an ad is held, no new request is made, so repeated calls reuse the loaded ad.
            if (interstitialAd == null) {
                val analyticsTracker = AnalyticsTracker.getInstance(activity)
                analyticsTracker.logAdRequest(adPlacement, AdFormat.INTERSTITIAL)
                val adRequest = AdRequest.Builder().build()

                val appPrefs = AppPrefs.getInstance(activity)
                val adConfig = appPrefs.interstitialPaywallConfig
                val key = adConfig?.adUnitID ?: "YOUR_INTERSTITIAL_AD_UNIT_ID"
                InterstitialAd.load(activity, key, adRequest, object : InterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        interstitialAd = null
                        val appPrefs = AppPrefs.getInstance(activity)
                        val adConfig = appPrefs.interstitialPaywallConfig
                        val i = adConfig?.reloadLoadFailed ?: 0
                        // With reloadLoadFailed set to 3, up to three refetches follow; each goes
                        // back through fetchAds and its gate checks.
                        if (loadRetries < i) {
                            loadRetries += 1
                            fetchAds(adPlacement, localRepository)
                        }
                    }

                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        // The qualified name sets the field rather than the parameter; the
                        // attached callback later clears the field and counts opens.
                        this@PaywallAds.interstitialAd = interstitialAd
                        interstitialAd.fullScreenContentCallback =
                            AdShowCallback(this@PaywallAds, adPlacement, localRepository)
                    }
                })
            }
        }
    }

    /** Shows the loaded interstitial, if there is one and ads may show now. */
    fun showInterstitialAd() {
        val ad = interstitialAd ?: return
        if (shouldShowInterstitial()) ad.show(activity)
    }

    fun shouldShowInterstitial(): Boolean {
        val appPrefs = AppPrefs.getInstance(activity)
        val showAd = appPrefs.interstitialPaywallConfig ?: return false

        val remoteConfig = PaywallFlags.holder.get()
        val remoteConfigReady = remoteConfig?.ready == true

        val paywallSettings = PaywallSettings.holder.get()
        val paywallSettingsReady = paywallSettings?.ready == true

        val ad = InterstitialAds.getInstance(activity)
        // With intervalIV active and an interval of 60, an ad shown 30 seconds ago gives 30 <= 60,
        // so intervalIsOff is false. At 61 seconds it becomes true, and it is also true whenever
        // intervalIV is inactive.
        val intervalIsOff =
            !(showAd.intervalIV.isActive
                    && (((System.currentTimeMillis() - ad.lastShownTime) / 1000) <= showAd.intervalIV.interval))

        val localRepository = this.localRepository
        // This is the count AdShowCallback raises on each show; it is 0 until fetchAds sets a
        // repository.
        val adOpenCount: Int = localRepository?.getAdInterstitialPaywallOpenCount() ?: 0
        // dailyLimit is the number of ads a day: once that many were shown, no more today.
        val withinDailyLimit: Boolean = adOpenCount < showAd.dailyLimit

        // All five checks must pass: neither holder is ready, the interval has passed, the daily
        // limit is not reached, and hasShowIVPW is set.
        return (!remoteConfigReady && !paywallSettingsReady && intervalIsOff && withinDailyLimit && showAd.hasShowIVPW)
    }

    companion object : AnalyticsInstanceProvider<PaywallAds, Activity>(::PaywallAds)
}
