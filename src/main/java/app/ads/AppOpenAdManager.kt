package app.ads

import android.app.Activity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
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
import com.valmetor.mydmv.android.ui.paywall.PaywallFlags
import com.valmetor.mydmv.android.ui.paywall.PaywallSettings

/**
 * The app-open ad: created once ads are initialised, shown on the splash (after the first launch)
 * and whenever the app comes back to the front (AppOpenShowAdLambda), within the AdmobAOAConfig
 * rules and never while a paywall flag is set.
 */
class AppOpenAdManager(private val app: MyDMVApp?) : DefaultLifecycleObserver {

    /** The activity in front, where a foreground ad is shown. */
    val activity: Activity? get() = app?.currentActivity

    private var repository: LocalRepository? = null
    private var showing = false

    init {
        instance = this
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        AppOpenShowAdLambda(this)()
    }

    fun showAd(adPlacement: String, localRepository: LocalRepository, onDone: () -> Unit) {
        repository = localRepository
        showAd(adPlacement, onDone)
    }

    fun showAd(adPlacement: String, onDone: () -> Unit) {
        val activity = activity ?: return onDone()
        val prefs = AppPrefs.getInstance(activity)
        val config = prefs.get(PrefKey.ADMOB_AOA_CONFIG, AdmobAOAConfig::class.java)
        val shownToday = repository?.getAoaOpenCount() ?: 0
        if (showing || config == null || !config.hasShowAOA || shownToday >= config.dailyLimit ||
            PaywallFlags.holder.get().ready || PaywallSettings.holder.get().ready) return onDone()
        showing = true
        val tracker = AnalyticsTracker.getInstance(activity)
        tracker.logAdRequest(adPlacement, AdFormat.APP_OPEN_ADS)
        AppOpenAd.load(activity, config.adUnitID, AdRequest.Builder().build(), object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
                    override fun onAdShowedFullScreenContent() {
                        repository?.prefs?.edit()?.putInt("aoa_open", shownToday + 1)?.apply()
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

    private fun finish(onDone: () -> Unit) {
        showing = false
        onDone()
    }

    companion object {
        private var instance: AppOpenAdManager? = null

        @JvmStatic
        fun getInstance(activity: Activity): AppOpenAdManager =
            instance ?: AppOpenAdManager(activity.application as? MyDMVApp)
    }
}
