/*
 * Builds an anchored adaptive banner, loads it through the Mobile Ads SDK and keeps it refreshed
 * on a timer. loadBanner checks the two paywall holders and swaps a new AdaptiveBannerView into
 * the container. When the stored banner config has an active refresh, it also launches
 * RefreshBannerLambda, which calls loadBanner again after a delay. Each new view sizes, configures
 * and requests its AdView in init. Its listener toggles visibility and attaches a
 * BannerPaidEventListener once loaded, and the companion's activityName is shared by every
 * instance and by that listener.
 */
package app.ads

import android.content.Context
import android.util.DisplayMetrics
import android.view.Display
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.analytics.AdFormat
import app.analytics.AnalyticsTracker
import app.data.models.AdConfig
import app.prefs.AppPrefs
import app.ui.SnackbarUtils
import app.ui.getScreenWidth
import com.valmetor.mydmv.android.R
import com.valmetor.mydmv.android.ui.paywall.PaywallFlags
import com.valmetor.mydmv.android.ui.paywall.PaywallSettings
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import kotlinx.coroutines.launch

class AdaptiveBannerView(
    context: Context
) : FrameLayout(context) {

    companion object {
        /**
         * Overwritten on every loadBanner call that passes the paywall check, so load-complete and
         * revenue events are attributed to the activity that most recently requested a banner.
         */
        var activityName: String = ""
        fun loadBanner(activity: FragmentActivity, view: FrameLayout) {
            // A banner is built only when neither holder's ready is true, and a null ready counts
            // as not ready; otherwise the container is hidden.
            if (PaywallFlags.holder.get().ready != true && PaywallSettings.holder.get().ready != true) {
                activityName = activity::class.java.simpleName
                val adConfigBN: AdConfig? = AppPrefs.getInstance(activity).getBannerConfig()
                // A missing config, or hasShowBN other than true, leaves the container untouched.
                if (adConfigBN?.hasShowBN == true) {
                    AnalyticsTracker.getInstance(activity).logAdRequest(activityName, AdFormat.BANNER)
                    SnackbarUtils.setVisible(view)
                    val adView = AdaptiveBannerView(activity)
                    view.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorNeutrals))
                    view.setPadding(0, activity.resources.getDimensionPixelOffset(R.dimen.margin_ads_default), 0, activity.resources.getDimensionPixelOffset(R.dimen.margin_ads_default))
                    // Clearing first makes each refresh replace the previous banner instead of
                    // stacking another one.
                    view.removeAllViews()
                    view.addView(adView)

                    val adConfig: AdConfig? = AppPrefs.getInstance(activity).getBannerConfig()
                    adConfig?.let {
                        val adRefresh = adConfig.refresh
                        if (adRefresh?.isActive == true) {
                            // Running in lifecycleScope cancels the pending refresh when the
                            // activity is destroyed; each reload schedules the next one, so
                            // refreshes repeat while refresh stays active.
                            activity.lifecycleScope.launch {
                                RefreshBannerLambda(adConfig, activity, view).invoke()
                            }
                        }
                    }
                }
            } else {
                SnackbarUtils.setGone(view)
            }
        }
    }

    init {

        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        val adView: AdView = AdView(context).apply {
            val windowManager: WindowManager? = context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
            val display: Display? = windowManager?.defaultDisplay
            val displayMetrics = DisplayMetrics()
            display?.getMetrics(displayMetrics)
            val density = displayMetrics.density

            // Not laid out yet: fall back to the screen width
            var adWidthPixels = this@AdaptiveBannerView.width.toFloat()
            if (adWidthPixels == 0f) { adWidthPixels = context.getScreenWidth().toFloat() }

            // Pixels to dp, truncated: 1080 px at density 2.75 gives 392.
            val adWidth = (adWidthPixels / density).toInt()
            val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth)
            setAdSize(adSize)

            val adConfig: AdConfig? = AppPrefs.getInstance(context).getBannerConfig()
            // Falls back to a fixed literal id when there is no config or its adUnitID is null.
            val dfpAdUnitId = if (adConfig != null && adConfig.adUnitID != null) adConfig.adUnitID else "YOUR_BANNER_AD_UNIT_ID"
            setAdUnitId(dfpAdUnitId)

            val adRequest: AdRequest = AdRequest.Builder().build().apply {
                isTestDevice(context)
            }
            loadAd(adRequest)
            adListener = object : AdListener() {
                override fun onAdOpened() {
                    this@AdaptiveBannerView.visibility = View.VISIBLE
                }
                override fun onAdLoaded() {
                    this@AdaptiveBannerView.visibility = View.VISIBLE
                    // The paid listener is attached once the ad has loaded, when its response info
                    // is known, so each paid event logs both the revenue and the impression.
                    setOnPaidEventListener(BannerPaidEventListener(this@AdaptiveBannerView, adUnitId, responseInfo))
                    AnalyticsTracker.getInstance(context).logAdComplete(activityName, AdFormat.BANNER)
                }
                override fun onAdClicked() {}
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    // Hiding on failure or close removes the empty banner's space from the layout.
                    this@AdaptiveBannerView.visibility = View.GONE
                }
                override fun onAdClosed() {
                    this@AdaptiveBannerView.visibility = View.GONE
                }
            }
        }
        addView(adView)
    }
}
