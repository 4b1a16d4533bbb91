/*
 * Forwards each inline banner paid event to analytics under the fixed placement "Test". Revenue is
 * always logged, and an impression only when the load's response info was non-null.
 */
package app.ads

import app.analytics.AdFormat
import app.analytics.AnalyticsTracker
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.ResponseInfo

class InlineBannerPaidEventListener(
    private val owner: InlineAdaptiveBannerView,
    private val adUnitId: String,
    private val responseInfo: ResponseInfo?
) : OnPaidEventListener {
    override fun onPaidEvent(adValue: AdValue) {
        AnalyticsTracker.getInstance(owner.context).logAdRevenue("Test", adUnitId, AdFormat.INLINE_ADAPTIVE_BANNER.value, adValue)
        responseInfo?.let { responseInfo ->
            AnalyticsTracker.getInstance(owner.context).logAdImpression(adValue, responseInfo, AdFormat.INLINE_ADAPTIVE_BANNER.value, adUnitId)
        }
    }
}
