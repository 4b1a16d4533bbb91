package app.ads

import app.analytics.AdFormat
import app.analytics.AnalyticsTracker

class PaywallAdValueListener(
    private val owner: InterstitialAds2,
    private val adUnitId: String,
    private val adInfo: w8.s?,
) : w8.p_2 {

    /**
     * Fixed placement name, so revenue from this listener is always reported under "Paywall".
     */
    private val adPlacement = "Paywall"
    /**
     * Revenue is always logged; the impression only when adInfo is not null.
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
