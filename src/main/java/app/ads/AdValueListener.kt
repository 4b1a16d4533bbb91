package app.ads

import app.analytics.AdFormat
import app.analytics.AnalyticsTracker

class AdValueListener(
    private val owner: InterstitialNewAds,
    private val adPlacement: String,
    private val adUnitId: String,
    private val adInfo: w8.s?,
) : w8.p_2 {
    /**
     * Revenue is always logged; the impression is logged only when adInfo is present.
     */
    override fun a(adValue: w8.i_2) {
        val event = AnalyticsTracker.get(owner.activity)
        val adFormatText = AdFormat.INTERSTITIAL.value

        event.logAdRevenue(adPlacement, adUnitId, adFormatText, adValue)
        adInfo?.let { info ->
            event.logAdImpression(adValue, info, adFormatText, adUnitId)
        }
    }
}
