/*
 * Reports each paid event from an interstitial ad to AnalyticsTracker, looked up from the owner's
 * activity. Revenue is logged under the given placement and unit ID every time, and an impression
 * only when ResponseInfo was supplied.
 */
package app.ads

import app.analytics.AdFormat
import app.analytics.AnalyticsTracker
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.ResponseInfo

class AdValueListener(
    private val owner: InterstitialNewAds,
    private val adPlacement: String,
    private val adUnitId: String,
    private val adInfo: ResponseInfo?,
) : OnPaidEventListener {
    override fun onPaidEvent(adValue: AdValue) {
        val event = AnalyticsTracker.getInstance(owner.activity)
        val adFormatText = AdFormat.INTERSTITIAL.value

        event.logAdRevenue(adPlacement, adUnitId, adFormatText, adValue)
        adInfo?.let { info ->
            event.logAdImpression(adValue, info, adFormatText, adUnitId)
        }
    }
}
