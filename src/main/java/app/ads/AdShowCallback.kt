/*
 * Handles the full-screen events of an interstitial loaded by PaywallAds. When the ad shows, it
 * clears the held ad and stores a higher open count and the open time, which
 * shouldShowInterstitial reads for its daily limit. When the ad is dismissed, it runs the owner's
 * onAdDismissed hook and clears the ad. When the ad fails to show, it refetches while showRetries
 * stays below the configured limit.
 */
package app.ads

import app.network.flows.LocalRepository
import app.prefs.AppPrefs
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

internal class AdShowCallback(
    private val context: PaywallAds,
    private val adPlacement: String,
    private val localRepository: LocalRepository,
) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        context.onAdDismissed()
        context.interstitialAd = null
    }

    override fun onAdFailedToShowFullScreenContent(p0: AdError) {
        val appPrefs = AppPrefs.getInstance(context.activity)
        val adConfig = appPrefs.interstitialPaywallConfig
        val reloadShowFailed = adConfig?.reloadShowFailed ?: 0
        // With reloadShowFailed set to 2, at most two refetches follow failed shows; with no
        // config the limit is 0, so none follow.
        if (context.showRetries < reloadShowFailed) {
            context.showRetries += 1
            context.fetchAds(adPlacement, localRepository)
        }
    }

    override fun onAdClicked() {
    }

    override fun onAdShowedFullScreenContent() {
        context.interstitialAd = null

        val adOpenCount: Int = localRepository.getAdInterstitialPaywallOpenCount()
        val edit = localRepository.prefs.edit().apply {
            putInt("ad_interstitial_paywall_open", adOpenCount + 1)
            putLong(
                "ad_interstitial_paywall_open_time",
                System.currentTimeMillis()
            )
        }
        edit.commit()
    }
}
