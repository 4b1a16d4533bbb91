/*
 * Takes a loaded native ad for a NativeAdLoader. It stores the ad on the loader, shows the
 * template view with the neutral background and binds the ad to it. It also attaches a paid-event
 * listener built from the ad's response info and logs a completed native ad.
 */
package app.ads

import com.valmetor.mydmv.android.R
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener
import com.google.android.ads.nativetemplates.TemplateView
import app.analytics.AdFormat
import app.analytics.AnalyticsTracker
import app.ui.visible
import androidx.core.content.ContextCompat

internal class NativeAdListener(
    private val context: NativeAdLoader,
    private val templateView: TemplateView
) :
    OnNativeAdLoadedListener {

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        with(context) {
            this.nativeAd = nativeAd
            templateView.visible()
            templateView.setBackgroundColor(
                ContextCompat.getColor(
                    context.activity,
                    R.color.colorNeutrals
                )
            )

            // This reads the ad back from the loader, not from the parameter; the binding, the
            // paid listener and the logging run only when that ad is non-null.
            context.nativeAd?.let { ad ->
                templateView.setNativeAd(ad)
                val responseInfo = ad.responseInfo
                ad.setOnPaidEventListener(NativeAdPaidEventListener(context, responseInfo))
                AnalyticsTracker.getInstance(context.activity)
                    .logAdComplete("Test", AdFormat.NATIVE_ADS)
            }
        }
    }
}
