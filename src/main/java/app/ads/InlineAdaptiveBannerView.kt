/*
 * Builds an inline adaptive banner sized to the screen width and loads it through the Mobile Ads
 * SDK. load applies the same paywall-holder check as the anchored banner and swaps a fresh view
 * into the container, with no refresh timer. init configures the AdView from the inline banner
 * config, and its listener shows or hides the view. Request, completion and revenue are all logged
 * under the fixed placement "Test".
 */
package app.ads

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import app.analytics.AdFormat
import app.analytics.AnalyticsTracker
import app.data.models.AdConfig
import app.prefs.AppPrefs
import app.prefs.PrefKey
import app.ui.getScreenWidth
import app.ui.setGone
import androidx.fragment.app.FragmentActivity
import com.valmetor.mydmv.android.ui.paywall.PaywallFlags
import com.valmetor.mydmv.android.ui.paywall.PaywallSettings
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

class InlineAdaptiveBannerView(context: Context) : FrameLayout(context) {

    companion object {
        /** Puts an inline banner into [view] for users who have neither premium nor removed ads. */
        fun load(activity: FragmentActivity, view: FrameLayout) {
            // Proceeds only when neither holder's ready is true; null counts as not ready.
            if (PaywallFlags.holder.get().ready != true && PaywallSettings.holder.get().ready != true) {
                AnalyticsTracker.getInstance(activity).logAdRequest("Test", AdFormat.INLINE_ADAPTIVE_BANNER)
                // Replaces any earlier banner in the container.
                view.removeAllViews()
                view.addView(InlineAdaptiveBannerView(activity))
            } else {
                view.setGone()
            }
        }
    }

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        val adView: AdView = AdView(context)
        // Screen width divided by density, truncated, gives the width in dp: 1080 at density 3.0
        // gives 360.
        val adWidth  : Int  = (context.getScreenWidth() / context.resources.displayMetrics.density).toInt()
        val adSize = AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(context, adWidth)
        adView.setAdSize(adSize)

        // Reads its own prefs entry, separate from the anchored banner's config; no refresh
        // settings are used here.
        val adConfig: AdConfig? = AppPrefs.getInstance(context).get(PrefKey.ADMOB_INLINE_ADAPTIVE_BANNER_CONFIG, AdConfig::class.java)
        val dfpAdUnitId = if (adConfig != null && adConfig.adUnitID != null) adConfig.adUnitID else "YOUR_INLINE_BANNER_AD_UNIT_ID"
        adView.setAdUnitId(dfpAdUnitId)
        addView(adView)
        val adRequest: AdRequest = AdRequest.Builder().build().apply {
            isTestDevice(context)
        }
        adView.loadAd(adRequest)
        adView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                this@InlineAdaptiveBannerView.visibility = View.VISIBLE
                adView.setOnPaidEventListener(InlineBannerPaidEventListener(this@InlineAdaptiveBannerView, adView.adUnitId, adView.responseInfo))
                AnalyticsTracker.getInstance(context).logAdComplete("Test", AdFormat.INLINE_ADAPTIVE_BANNER)
            }
            override fun onAdClicked() {}
            // Hiding on failure or close collapses the view, since GONE takes no layout space.
            override fun onAdFailedToLoad(adError: LoadAdError) {
                this@InlineAdaptiveBannerView.visibility = View.GONE
            }
            override fun onAdClosed() {
                this@InlineAdaptiveBannerView.visibility = View.GONE
            }
            override fun onAdOpened() {
                this@InlineAdaptiveBannerView.visibility = View.VISIBLE
            }
        }
    }
}
