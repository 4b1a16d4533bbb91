/*
 * Forwards each paid event of an anchored banner to analytics. Revenue is always logged under the
 * shared AdaptiveBannerView.activityName, and an impression is added only when the load's response
 * info was non-null.
 */
package app.ads

import app.analytics.AdFormat
import app.analytics.AnalyticsTracker
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.ResponseInfo

class BannerPaidEventListener(
    private val owner: AdaptiveBannerView,
    private val adUnitId : String ,
    private val responseInfo: ResponseInfo?
) : OnPaidEventListener {
    override fun onPaidEvent(adValue: AdValue) {
        AnalyticsTracker.getInstance(owner.context).logAdRevenue(AdaptiveBannerView.activityName, adUnitId, AdFormat.BANNER.value, adValue)
        responseInfo?.let { responseInfo ->
            AnalyticsTracker.getInstance(owner.context).logAdImpression(adValue, responseInfo, AdFormat.BANNER.value, adUnitId)
        }
    }
}
