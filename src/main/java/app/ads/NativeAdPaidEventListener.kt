/*
 * Forwards the paid events of native ads to the analytics tracker: always as revenue and, when
 * response info is present, also as an impression. The network parent is reported as the format
 * value of NATIVE_ADS.
 */
package app.ads

import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.ResponseInfo
import app.analytics.AdFormat
import app.analytics.AnalyticsTracker

/**
 * context is the loader and is used only for its activity, to reach the tracker. nativeAd holds
 * the ad's response info, not the ad itself.
 */
internal class NativeAdPaidEventListener(val context: NativeAdLoader, val nativeAd: ResponseInfo?) :
    OnPaidEventListener {
    override fun onPaidEvent(p0: AdValue) {
        // Revenue and impression events report this fixed unit ID and network label, not values
        // from the ad.
        val id = "YOUR_NATIVE_AD_UNIT_ID"
        val adNetworkChild = "Test"
        val adNetworkParent = AdFormat.NATIVE_ADS
        AnalyticsTracker.getInstance(context.activity).logAdRevenue(
            adNetworkChild,
            id,
            adNetworkParent.value,
            p0
        )
        // Revenue is always logged; the impression is logged only when response info was
        // available.
        nativeAd?.let { ad ->
            AnalyticsTracker.getInstance(context.activity).logAdImpression(
                p0,
                ad,
                adNetworkParent.value,
                id
            )
        }
    }
}
