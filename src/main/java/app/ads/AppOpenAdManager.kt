/*
 * Registers one lifecycle listener for the app that asks for an app-open ad each time the app
 * returns to the front; showAd can also be called directly. showAd loads an AppOpenAd only when no
 * ad is in progress, a stored config exists and allowed passes. onDone runs on every path shown
 * here: an early return, a failed load, a dismissed ad or a failed show. Shows are counted in the
 * repository prefs.
 */
package app.ads

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.analytics.AdFormat
import app.analytics.AnalyticsTracker
import app.data.models.AdmobAOAConfig
import app.network.flows.LocalRepository
import app.prefs.AppPrefs
import app.prefs.PrefKey
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.valmetor.mydmv.android.MyDMVApp
import com.valmetor.mydmv.android.ui.base.BaseActivity
import com.valmetor.mydmv.android.ui.paywall.PaywallFlags
import com.valmetor.mydmv.android.ui.paywall.PaywallSettings

/**
 * The app-open ad: created once ads are initialised, shown on the splash (after the first launch)
 * and whenever the app comes back to the front (AppOpenShowAdLambda), within the AdmobAOAConfig
 * rules and never while a paywall flag is set.
 */
class AppOpenAdManager(private val app: MyDMVApp?) : Application.ActivityLifecycleCallbacks {

    /** The activity in front, where a foreground ad is shown. */
    val activity: Activity? get() = app?.currentActivity

    /**
     * Fallback repository, set by the three-argument showAd and used when the front activity is
     * not a BaseActivity.
     */
    private var repository: LocalRepository? = null
    /**
     * True from the load request until finish runs; a second showAd during that time returns at
     * once.
     */
    private var showing = false
    private var cameToFront = false

    init {
        // Only one manager listens at a time. A new one first removes the previous instance's
        // callbacks, so a single return to the front does not request two ads.
        instance?.app?.unregisterActivityLifecycleCallbacks(instance)
        instance = this
        app?.registerActivityLifecycleCallbacks(this)
    }

    /** The first started activity brings the app to the front; the ad waits until it is resumed. */
    override fun onActivityStarted(activity: Activity) {
        if (app?.counter == 1) cameToFront = true
    }

    override fun onActivityResumed(activity: Activity) {
        // The flag is cleared before showing, so one return to the front asks for at most one ad
        // even if further activities resume.
        if (cameToFront) {
            cameToFront = false
            AppOpenShowAdLambda(this)()
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    fun showAd(adPlacement: String, localRepository: LocalRepository, onDone: () -> Unit) {
        repository = localRepository
        showAd(adPlacement, onDone)
    }

    fun showAd(adPlacement: String, onDone: () -> Unit) {
        // With no front activity there is nothing to show on, so the caller continues at once.
        val activity = activity ?: return onDone()
        // Both repositories may be null, which counts as zero shows today and no prefs.
        val repository = (activity as? BaseActivity)?.localRepository ?: repository
        val config = AppPrefs.getInstance(activity).get(PrefKey.ADMOB_AOA_CONFIG, AdmobAOAConfig::class.java)
        if (showing || config == null || !allowed(config, repository)) return onDone()
        // Read before loading, so the value written on show is this count plus one. For example, 2
        // shows today become 3.
        val shownToday = repository?.getAoaOpenCount() ?: 0
        showing = true
        val tracker = AnalyticsTracker.getInstance(activity)
        tracker.logAdRequest(adPlacement, AdFormat.APP_OPEN_ADS)
        AppOpenAd.load(activity, config.adUnitID, AdRequest.Builder().build(), object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
                    override fun onAdShowedFullScreenContent() {
                        // The show is counted only when the ad actually appears, not when it
                        // loads.
                        repository?.prefs?.edit()?.putInt("aoa_open", shownToday + 1)?.commit()
                        tracker.logAdComplete(adPlacement, AdFormat.APP_OPEN_ADS)
                    }

                    override fun onAdDismissedFullScreenContent() = finish(onDone)

                    override fun onAdFailedToShowFullScreenContent(error: AdError) = finish(onDone)
                })
                ad.show(activity)
            }

            override fun onAdFailedToLoad(error: LoadAdError) = finish(onDone)
        })
    }

    /**
     * The config's rules: switched on, under the daily limit, no paywall flag, the paywall seen
     * paywall_view_amount times, cohort_delay days since the first open and interval_IV seconds
     * since the last interstitial (each when active).
     */
    private fun allowed(config: AdmobAOAConfig, repository: LocalRepository?): Boolean {
        val now = System.currentTimeMillis()
        val prefs = repository?.prefs
        // Whole days since first_open_date, rounded down. A missing date gives 0, and 36 hours
        // gives 1.
        val days = (now - (prefs?.getLong("first_open_date", now) ?: now)) / 86_400_000L
        // Seconds since the last interstitial. With no front activity the check fails outright.
        val sinceInterstitial = (now - InterstitialAds.getInstance(activity ?: return false).lastShownTime) / 1000
        // For example, with dailyLimit 3, a count of 0 to 2 passes and 3 fails. A null repository
        // reads both counts as 0, so it passes only when paywallViewAmount is 0 or less.
        return config.hasShowAOA && (repository?.getAoaOpenCount() ?: 0) < config.dailyLimit &&
            !PaywallFlags.holder.get().ready && !PaywallSettings.holder.get().ready &&
            (prefs?.getInt("paywall_view_amount", 0) ?: 0) >= config.paywallViewAmount &&
            (!config.cohortConfig.isActive || days >= config.cohortConfig.valueDate) &&
            (!config.intervalIV.isActive || sinceInterstitial > config.intervalIV.interval)
    }

    /**
     * showing is cleared before the callback, so onDone can start another showAd.
     */
    private fun finish(onDone: () -> Unit) {
        showing = false
        onDone()
    }

    companion object {
        private var instance: AppOpenAdManager? = null

        /**
         * Reuses the instance only when it belongs to this activity's application; otherwise it
         * creates a new one, whose init takes over the lifecycle callbacks. An application of
         * another class gives a manager with a null app, which never shows an ad because its
         * activity is then null.
         */
        @JvmStatic
        fun getInstance(activity: Activity): AppOpenAdManager =
            instance?.takeIf { it.app === activity.application } ?: AppOpenAdManager(activity.application as? MyDMVApp)
    }
}
