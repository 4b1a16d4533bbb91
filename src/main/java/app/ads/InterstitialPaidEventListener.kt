/*
 * Forwards each interstitial paid event to analytics, using the owner's activity as context and
 * the caller-supplied placement. Revenue is always logged, and an impression only when the
 * response info was non-null.
 */
package app.ads

import app.analytics.AdFormat
import app.analytics.AnalyticsTracker
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.ResponseInfo

class InterstitialPaidEventListener(
    private val owner: InterstitialAds,
    private val adPlacement: String,
    private val adUnitId: String,
    private val responseInfo: ResponseInfo?
) : OnPaidEventListener {
    override fun onPaidEvent(adValue: AdValue) {
        AnalyticsTracker.getInstance(owner.activity).logAdRevenue(adPlacement, adUnitId, AdFormat.INTERSTITIAL.value, adValue)
        responseInfo?.let { responseInfo ->
            AnalyticsTracker.getInstance(owner.activity).logAdImpression(adValue, responseInfo, AdFormat.INTERSTITIAL.value, adUnitId)
        }
    }
}
