/*
 * Requests one native ad for each load call. When isShow is false or either paywall holder reports
 * ready, it hides the template view and sends no request. The request is logged to analytics
 * before the loader is built.
 */
package app.ads

import android.app.Activity
import app.analytics.AdFormat
import app.analytics.AnalyticsTracker
import app.ui.gone
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.valmetor.mydmv.android.ui.paywall.PaywallFlags
import com.valmetor.mydmv.android.ui.paywall.PaywallSettings

/**
 * Loads a native ad into a template view for users who have neither premium nor removed ads;
 * NativeAdListener shows it, NativeAdFailedListener hides the view.
 */
class NativeAdLoader(val activity: Activity) {
    var nativeAd: NativeAd? = null

    fun load(templateView: TemplateView, isShow: Boolean) {
        // Either paywall holder being ready hides the view in the same way as isShow being false.
        if (!isShow || PaywallFlags.holder.get().ready || PaywallSettings.holder.get().ready) {
            templateView.gone()
            return
        }
        // Logged on every call that passes the check, before the load result is known.
        AnalyticsTracker.getInstance(activity).logAdRequest("Test", AdFormat.NATIVE_ADS)
        AdLoader.Builder(activity, "YOUR_NATIVE_AD_UNIT_ID")
            .forNativeAd(NativeAdListener(this, templateView))
            .withAdListener(NativeAdFailedListener(templateView))
            .build()
            .loadAd(AdRequest.Builder().build())
    }
}
