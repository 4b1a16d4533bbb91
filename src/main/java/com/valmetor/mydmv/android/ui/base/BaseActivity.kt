/*
 * Gives every screen shared activity behaviour: Hilt component wiring, a paywall launcher, banner
 * ads, interstitial ads, error handling and locale. Hilt setup is done by hand through
 * ActivityComponentManager and a SavedStateHandleHolder that is prepared in onCreate and cleared
 * in onDestroy. onCreate builds the PaywallLauncher and then keeps the banner in sync with the two
 * paywall LiveData singletons. showInterstitialAd picks between two ad singletons using a
 * preference flag. In both branches it records lastShownTime on InterstitialAds, and the legacy
 * branch uses a retry counter to decide when to show an ad and when to preload one.
 */
package com.valmetor.mydmv.android.ui.base

import app.ads.AdValueListener
import app.ads.AdaptiveBannerView
import app.ads.InterstitialAds
import app.ads.InterstitialNewAds
import app.ads.InterstitialPaidEventListener
import app.analytics.AdFormat
import app.analytics.AnalyticsTracker
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import com.valmetor.mydmv.android.R
import com.valmetor.mydmv.android.ui.courses.detail.CourseDetailActivity
import com.valmetor.mydmv.android.ui.onboarding.OnboardingActivity
import com.valmetor.mydmv.android.ui.paywall.PaywallFlags
import com.valmetor.mydmv.android.ui.paywall.PaywallLauncher
import com.valmetor.mydmv.android.ui.paywall.PaywallRemoveAdsLiveData
import com.valmetor.mydmv.android.ui.paywall.PaywallSettings
import com.valmetor.mydmv.android.ui.paywall.PaywallStatusLiveData
import com.valmetor.mydmv.android.ui.paywall.unlock.UnlockCategoryActivity
import com.valmetor.mydmv.android.ui.splash.SplashActivity
import com.valmetor.mydmv.android.ui.test.detail.TestExamDetailActivity
import com.valmetor.mydmv.android.utils.ServerErrorActivity
import app.dialog.LanguageManager
import app.base.BaseActivityInjector
import androidx.lifecycle.ViewModelProvider
import app.prefs.AppPrefs
import app.prefs.PrefKey
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import app.remote.ApiError
import app.ui.hide
import app.ui.show
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.network.flows.LocalRepository
import store.StoreHolder

@AndroidEntryPoint
abstract class BaseActivity(@LayoutRes contentLayoutId: Int) : AppCompatActivity(contentLayoutId), GeneratedComponentManagerHolder {

    abstract fun setupLayout()
    /**
     * Subclasses return null when they have no banner; every banner step below is then skipped
     * through the safe calls.
     */
    abstract fun getBannerContainer(): FrameLayout?

    val remoteConfig: AppPrefs
        get() = AppPrefs.getInstance(this)
    /**
     * This is assigned only in onCreate, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var observer: PaywallLauncher
    var adManager: AnalyticsTracker? = null

    @Inject
    lateinit var localRepository: LocalRepository

    /** Hilt's activity component manager, created on first use. */
    private val activityComponentManager by lazy { ActivityComponentManager(this) }
    /**
     * This stays null unless the application is a Hilt GeneratedComponentManager, so onDestroy's
     * clear becomes a no-op.
     */
    private var savedStateHandleHolder: SavedStateHandleHolder? = null

    override fun componentManager(): ActivityComponentManager = activityComponentManager

    override fun generatedComponent(): Any = activityComponentManager.generatedComponent()

    /**
     * Injects the fields declared here; each Hilt_ subclass overrides it for its own type and
     * registers a context listener that calls it when the context becomes available.
     */
    open fun inject() {
        (generatedComponent() as BaseActivityInjector).injectBaseActivity(this)
    }

    /** Hands the view-model creation extras to the retained component's SavedStateHandle. */
    private fun initSavedStateHandleHolder() {
        // The holder is marked invalid when no extras are set yet; filling it with this activity's
        // default creation extras lets Hilt view models get a SavedStateHandle.
        if (application is GeneratedComponentManager<*>) {
            savedStateHandleHolder = activityComponentManager.savedStateHandleHolder.also {
                if (it.isInvalid) it.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    /**
     * This wraps the platform factory in Hilt's factory so that view models annotated for Hilt are
     * built with their injected dependencies.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onDestroy() {
        super.onDestroy()
        // Clearing releases the saved-state extras held by the retained component once this
        // activity instance is gone.
        savedStateHandleHolder?.clear()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run right after super.onCreate and before any Hilt view model is requested,
        // otherwise the SavedStateHandle has no extras.
        initSavedStateHandleHolder()
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR

        // Détecter si on vient d'un onboarding en utilisant un Intent Extra
        val isFromOnboarding =
            intent.getBooleanExtra("EXTRA_OPEN_FROM_ONBOARDING", false) || (this is SplashActivity) || this is OnboardingActivity

        // Détecter si on vient de l'unlockScreen
        val isFromUnlockCategoryScreen = this is UnlockCategoryActivity

        // Initialisation du PaywallLauncher avec la bonne valeur du launchedFromOnboarding
        observer = PaywallLauncher(
            activity = this,
            fromTutorial = isFromOnboarding,
            fromUnlock = isFromUnlockCategoryScreen,
            onPurchased = { onBannerRefresh() }
        )
        // Registering the launcher as a lifecycle observer lets it react to this activity's
        // lifecycle events. Its onPurchased callback goes through onBannerRefresh, so subclasses
        // can change what happens after a purchase.
        lifecycle.addObserver(observer)
        adManager = AnalyticsTracker.getInstance(this)
        // Visibility is set once now and again on every paywall status or remove-ads emission. The
        // LiveData observers are bound to this activity's lifecycle and stop when it is destroyed.
        updateBannerVisibility()
        PaywallStatusLiveData.getInstance().observe(this) { updateBannerVisibility() }
        PaywallRemoveAdsLiveData.getInstance().observe(this) { updateBannerVisibility() }
    }

    /**
     * Together these flags let content draw behind a transparent status bar while keeping dark
     * system-bar icons and a stable layout.
     */
    fun setTransparentStatusBar() {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)
    }

    fun updateBannerVisibility() {
        val showBanner = when {

            // Only the course and exam detail screens follow the remote showBanner flag, and a
            // missing config hides the banner there. All other screens default to true.
            this is CourseDetailActivity || this is TestExamDetailActivity -> remoteConfig.getConfig()?.showBanner ?: false

            else -> true
        }

        val isPaid = (this as? CourseDetailActivity)?.paid ?: false

        val isPaywallFlagsReady = PaywallFlags.holder.get().ready
        // The banner shows only when all three conditions hold. For example, a
        // CourseDetailActivity with paid true hides it even when showBanner is true and the
        // paywall flags are not ready.
        val shouldShowBanner = !isPaywallFlagsReady && !isPaid && showBanner

        if (shouldShowBanner) {
            getBannerContainer()?.let {
                it.show()
            }
            getBannerContainer()?.let { AdaptiveBannerView.loadBanner(this, it) }
        } else {
            getBannerContainer()?.let {
                it.hide()
            }
        }
    }

    fun showInterstitialAd(adPlacement: String, onAdClosedListener: () -> Unit) {
        // A missing preference reads as null and falls back to the legacy InterstitialAds path.
        val sw = AppPrefs.getInstance(this).get(PrefKey.SHOW_NEW_INTERSTITIAL, Boolean::class.javaObjectType) ?: false
        if (sw) {
            val instance = InterstitialNewAds.getInstance(this)
            val g = AdClosedCallback(onAdClosedListener)

            val configuration = AppPrefs.getInstance(instance.activity).interstitialNewConfig()

            val isShowSeen: Boolean =
                if (configuration != null) {
                    val isPaywallFlagsReady = PaywallFlags.holder.get().ready

                    val isPaywallStatusLiveDataReady = PaywallSettings.holder.get().ready

                    val intervalIV = configuration.intervalIV
                    // The ad is allowed when neither paywall holder is ready and it is not inside
                    // the active interval. For example, with interval 60 and the last ad shown
                    // 30000 ms ago, 30000/1000 = 30 <= 60, so the ad is suppressed. At 90 seconds
                    // it is allowed.
                    !isPaywallFlagsReady && !isPaywallStatusLiveDataReady && !(intervalIV.isActive && ((System.currentTimeMillis() - InterstitialAds.getInstance(instance.activity).lastShownTime) / 1000) <= intervalIV.interval)
                } else {
                    false
                }


            // When no ad may be shown or none is loaded, the caller's callback runs at once, so
            // navigation never waits on an ad.
            if (!isShowSeen || instance.ad == null) g.invoke() else {
                AnalyticsTracker.getInstance(instance.activity).logAdRequest(
                    adPlacement, AdFormat.INTERSTITIAL
                )
                val responseInfo = instance.ad?.responseInfo
                val adUnitId = instance.ad?.adUnitId ?: "YOUR_INTERSTITIAL_AD_UNIT_ID"

                instance.ad?.setOnPaidEventListener(AdValueListener(instance, adPlacement, adUnitId, responseInfo))

                instance.onDismiss = g
                instance.coroutineScope.launch {
                    instance.showAd()
                }
                // This time is stored on InterstitialAds, the same field the interval check above
                // reads, so the interval counts from this show.
                InterstitialAds.getInstance(instance.activity).lastShownTime = System.currentTimeMillis()
            }
        } else {


            val ins = InterstitialAds.getInstance(this)
            var num = ins.showRetries
            // switchLogic defaults to 3 when no interstitial config exists.
            val r = AppPrefs.getInstance(this).interstitialConfig()?.switchLogic ?: 3
            // An ad is attempted only once showRetries reaches switchLogic. Below that, the call
            // just counts and continues.
            if (num >= r) {
                val instance = InterstitialAds.getInstance(this)
                val ad = AdDismissedAction(this, onAdClosedListener)
                if (!instance.isReady || instance.ad == null) ad.invoke()
                else {

                    AnalyticsTracker.getInstance(instance.activity).logAdRequest(
                        adPlacement, AdFormat.INTERSTITIAL
                    )
                    val responseInfo = instance.ad?.responseInfo
                    val adUnitId = instance.ad?.adUnitId ?: "YOUR_INTERSTITIAL_AD_UNIT_ID"

                    instance.ad?.setOnPaidEventListener(InterstitialPaidEventListener(instance, adPlacement, adUnitId, responseInfo))

                    instance.onDismiss = ad
                    instance.coroutineScope.launch {
                        instance.showAd()
                    }
                    instance.lastShownTime = System.currentTimeMillis()
                }
            } else {
                // Worked example with r = 3 and showRetries = 1: num 1 < 3, the counter becomes 2,
                // num + 2 = 3 equals r, so ads are fetched. The next call counts to 3 without
                // fetching, and the call after that reaches the show branch.
                InterstitialAds.getInstance(this).showRetries++
                onAdClosedListener.invoke()
                // Preload one call before the counter reaches switchLogic
                num += 2
                if (num == r) {
                    InterstitialAds.getInstance(this).fetchAds(adPlacement, localRepository)
                }
            }
        }
    }

    /**
     * This forwards to the caller's callback; it is stored as onDismiss on InterstitialNewAds and
     * also called directly when no ad is shown.
     */
    private class AdClosedCallback(private val onClosed: () -> Unit) : () -> Unit {
        override fun invoke() {
            onClosed()
        }
    }

    private class AdDismissedAction(
        private val activity: BaseActivity,
        private val onAdClosed: () -> Unit
    ) : () -> Unit {
        override fun invoke() {
            // Resetting to 1 restarts the count after each show or skip in the legacy path, so the
            // next ad needs switchLogic minus 1 more calls.
            InterstitialAds.getInstance(activity).showRetries = 1
            onAdClosed.invoke()
        }
    }

    /**
     * Handle errors and display a toast message
     */
    fun handleError(errorModel: ApiError) {
        // A server error replaces the whole task with ServerErrorActivity. The generic error toast
        // is shown for every error, server error or not.
        if (errorModel.isServerError()) {
            val intent = Intent(this, ServerErrorActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
        }
        Toast.makeText(this, getString(R.string.common_error_msg), Toast.LENGTH_SHORT).show()
    }

    /**
     * Hook that child classes can override to react to banner refresh requests from the
     * [PaywallLauncher]. Default implementation refreshes banner visibility.
     */
    open fun onBannerRefresh() {
        updateBannerVisibility()
    }

    override fun attachBaseContext(context: Context) {
        // The locale-adjusted context is passed to super, so this activity's resources and strings
        // resolve in the chosen language.
        super.attachBaseContext(LanguageManager.attachLocale(context))
    }

    /**
     * StoreHolder is built only when lazyConfig.value is first read, then reused for this activity
     * instance.
     */
    val lazyConfig = lazy { StoreHolder() }
}
