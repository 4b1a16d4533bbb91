/*
 * Reacts to full-screen events of an InterstitialAds ad. Dismissal runs onDismiss, clears the slot
 * and fetches the next ad. A failed show refetches while showRetries is below reloadShowFailed,
 * and a shown ad is counted in preferences.
 */
package app.ads

import app.network.flows.LocalRepository
import app.prefs.AppPrefs
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class InterstitialShowCallback(
    private val owner: InterstitialAds,
    private val placement: String,
    private val repository: LocalRepository
) : FullScreenContentCallback() {

    override fun onAdClicked() {}

    override fun onAdDismissedFullScreenContent() {
        owner.onDismiss()
        owner.ad = null
        owner.fetchAds(placement, repository)
    }

    override fun onAdFailedToShowFullScreenContent(p0: AdError) {
        val config = AppPrefs.getInstance(owner.activity).interstitialConfig()

        val isRetry = (config?.reloadShowFailed ?: 0) > owner.showRetries

        if (isRetry) {
            owner.showRetries++
            owner.fetchAds(placement, repository)
        }
    }

    override fun onAdShowedFullScreenContent() {
        // Clearing the slot on show lets fetchAds load again. The open count is raised by one and
        // the show time stored, and commit writes both synchronously.
        owner.ad = null
        repository.let { prefs ->
            val timesShown = prefs.getAdInterstitialOpenCount()
            val editor = prefs.prefs.edit()
            editor.putInt("ad_interstitial_open", timesShown + 1)
            editor.putLong("ad_interstitial_open_time", System.currentTimeMillis())
            editor.commit()
        }
    }
}
