/*
 * Reports each paid event from the paywall's ad to AnalyticsTracker under the fixed placement
 * Paywall and the interstitial format. Revenue is logged every time, and an impression only when
 * ResponseInfo is present.
 */
package app.ads

import app.analytics.AdFormat
import app.analytics.AnalyticsTracker
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.ResponseInfo

class PaywallAdValueListener(
    private val owner: PaywallAds,
    private val adUnitId: String,
    private val adInfo: ResponseInfo?,
) : OnPaidEventListener {

    private val adPlacement = "Paywall"
    override fun onPaidEvent(adValue: AdValue) {
        val event = AnalyticsTracker.getInstance(owner.activity)
        val adFormatText = AdFormat.INTERSTITIAL.value

        event.logAdRevenue(adPlacement, adUnitId, adFormatText, adValue)
        adInfo?.let { info ->
            event.logAdImpression(adValue, info, adFormatText, adUnitId)
        }
    }
}
