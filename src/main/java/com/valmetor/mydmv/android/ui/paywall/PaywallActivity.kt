/*
 * Paywall screen. Setup counts views, fetches paywall ads, reads trial and up-sale switches for
 * the opening screen from remote config, and opens a billing connection. That connection queries
 * products once setup finishes and handles each purchase update in lifecycleScope. Click handlers
 * receive this activity and use its public state. Choosing an offer through setSelectedOffer
 * starts the purchase at once. closePaywall either shows the unlock dialog or leaves the screen,
 * with an interstitial shown first when one is due and loaded.
 */
package com.valmetor.mydmv.android.ui.paywall

import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.ads.InterstitialAds
import app.ads.PaywallAds
import app.ads.InterstitialPaywallAdsShowContinuation
import app.paywall.PlanSelectionHandler
import kotlinx.coroutines.CoroutineScope
import app.analytics.AdFormat
import app.analytics.AnalyticsTracker
import com.android.billingclient.api.ProductDetails
import com.valmetor.mydmv.android.R
import com.valmetor.mydmv.android.databinding.ActivityPaywallBinding
import com.valmetor.mydmv.android.ui.base.BaseActivity
import com.valmetor.mydmv.android.ui.main.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import unlockdialog.UnlockCategoryDialog
import app.ui.setClickableLinks
import app.ui.setOnDebouncedClickListener
import app.ui.startActivitySimple
import kotlinx.coroutines.launch
import app.data.models.TrialDataConfig
import app.data.models.TutorialItem
import app.paywall.NoOpPageChangeListener
import app.ads.PaywallAdValueListener
import app.paywall.PaywallCloseClick
import app.paywall.PaywallFirstLinkListener
import app.paywall.PaywallNextPageClick
import app.paywall.PaywallOpenDialogClick
import app.paywall.PaywallPagerAdapter
import app.paywall.PaywallPurchaseClick
import app.paywall.PaywallSecondLinkListener
import app.prefs.PrefKey
import app.binding.activityViewBinding

@AndroidEntryPoint
class PaywallActivity : Hilt_PaywallActivity() {

    val binding by activityViewBinding(ActivityPaywallBinding::inflate)
    val viewModel by viewModels<PaywallViewModel>()

    var currentTab = 0
    /**
     * Set in setupLayout and false when no config entry matches the opening screen.
     */
    var trialEnabled = false
    var upSaleEnabled = false

    /**
     * While false, closing a paywall opened from unlock shows the unlock dialog instead of
     * leaving.
     */
    var unlockPromptShown = false

    /**
     * The setter gets a JVM name so it does not clash with setSelectedOffer(ProductDetails?),
     * which would otherwise have the same JVM signature.
     */
    @set:JvmName("assignSelectedOffer") var selectedOffer: ProductDetails? = null
    var fallbackOffer: ProductDetails? = null

    var items = arrayListOf<ProductDetails>()

    override fun setupLayout() {
        setTransparentStatusBar()
        // The callback is bound to this activity's lifecycle.
        onBackPressedDispatcher.addCallback(this, BackCallback())

        val localRepository = viewModel.localRepository
        // Read-increment-write of the view counter, so 0 on the first open is stored as 1. Because
        // commit writes synchronously, the new count is saved before ads are fetched.
        val viewAmount = localRepository.prefs.getInt("paywall_view_amount", 0)
        val editor = localRepository.prefs.edit()
        editor.putInt("paywall_view_amount", viewAmount + 1)
        editor.commit()
        PaywallAds.getInstance(this).fetchAds("Paywall", localRepository)

        // Null when no screen was passed, and analytics then logs an empty string.
        val openFrom = intent.getStringExtra("open_from_screen")
        AnalyticsTracker.getInstance(this).logEventWithParam("DMV_paywall_impression", "store_condition", openFrom ?: "")

        // The last entry whose name matches the opening screen decides the flag
        val config = remoteConfig
        // For entries [A:true, B:false, A:false] opened from A, this gives false. A missing
        // config, list or match also gives false.
        trialEnabled = config.get(PrefKey.SWITCH_PAYWALL_TRIAL, TrialDataConfig::class.java)
            ?.data?.lastOrNull { it.name == openFrom }?.value ?: false
        upSaleEnabled = config.get(PrefKey.UP_SALE_CONFIG, TrialDataConfig::class.java)
            ?.data?.lastOrNull { it.name == openFrom }?.value ?: false

        binding.viewPager.adapter = PaywallPagerAdapter(supportFragmentManager, viewModel.tutorials)
        binding.viewPager.addOnPageChangeListener(NoOpPageChangeListener())
        binding.indicator.setViewPager(binding.viewPager)

        binding.imgClose.setOnDebouncedClickListener(PaywallCloseClick(this))
        binding.btnGetUnlimited.setOnDebouncedClickListener(PaywallPurchaseClick(this))
        binding.tvViewPlans.setOnDebouncedClickListener(PaywallOpenDialogClick(this))

        // Each phrase in tvTerm's text becomes a link to its own listener.
        binding.tvTerm.setClickableLinks(
            "Terms of Use" to PaywallFirstLinkListener(this),
            "Privacy Policy" to PaywallSecondLinkListener(this)
        )

        binding.tvSwipe.setOnDebouncedClickListener(PaywallNextPageClick(this))

        // Nothing starts if get() returns null. Products are queried only after setup finishes,
        // and purchase coroutines are cancelled with the activity's lifecycle.
        PaywallBillingManager.get()?.startBillingConnection(
            activity = this,
            onBillingSetupFinished = {
                PaywallBillingManager.get()?.queryAvailableProducts(PlanSelectionHandler(this))
            },
            onPurchasesUpdated = { purchase ->
                lifecycleScope.launch(block = PurchaseUpdateCoroutine(purchase, this))
            }
        )
    }

    /**
     * A non-null offer launches the purchase flow immediately, while null only clears the
     * selection.
     */
    fun setSelectedOffer(offer: ProductDetails?) {
        selectedOffer = offer
        if (offer != null) {
            PaywallBillingManager.get()?.launchPurchaseFlow(this, offer)
        }
    }

    fun closePaywall() {
        // When opened from unlock and the prompt has not been shown, this logs an event and shows
        // the dialog, and the activity stays open.
        if (intent.getBooleanExtra("open_from_unlock", false) && !unlockPromptShown) {
            adManager?.logEvent2("DMV_paywall_impression_onelesson")
            UnlockCategoryDialog().show(supportFragmentManager, UnlockCategoryDialog::class.java.name)
        } else {
            val paywallAds = PaywallAds.get(this)
            // This is the single exit path, run directly or on ad dismissal. From the tutorial, it
            // opens MainActivity and closes the task's stacked activities through finishAffinity,
            // logging signup success only for the onboarding screen. Otherwise, it finishes with a
            // slide-down animation.
            val onAdClosedListener = {
                if (intent?.getBooleanExtra("open_from_tutorial", false) == true) {
                    if (intent?.getStringExtra("open_from_screen") == PaywallLauncher.Condition.ONBOARDING.value) {
                        adManager?.logAccountSignupSuccess(AnalyticsTracker.OnboardingStep.ONBOARDING_HOME.condition)
                    }
                    adManager?.logEvent2("Astra_onboarding_home")
                    startActivitySimple(this, MainActivity::class.java)
                    finishAffinity()
                } else {
                    finish()
                    overridePendingTransition(R.anim.nothing, R.anim.slide_in_down)
                }
            }
            // If no interstitial is due or loaded, execution falls through to the direct exit.
            if (paywallAds.shouldShowInterstitial()) {
                val ad = paywallAds.interstitialAd
                if (ad != null) {
                    AnalyticsTracker.getInstance(paywallAds.activity).logAdRequest("Paywall", AdFormat.INTERSTITIAL)
                    val responseInfo = paywallAds.interstitialAd?.responseInfo
                    // A fixed ad unit id is used when the loaded ad reports none.
                    val adUnitId = paywallAds.interstitialAd?.adUnitId
                        ?: "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
                    paywallAds.interstitialAd?.setOnPaidEventListener(
                        PaywallAdValueListener(paywallAds, adUnitId, responseInfo)
                    )
                    // The exit listener is stored before the show coroutine starts, so dismissing
                    // the ad runs it.
                    paywallAds.onAdDismissed = onAdClosedListener
                    paywallAds.scope.launch(block = InterstitialPaywallAdsShowContinuation(paywallAds, null) as suspend CoroutineScope.() -> Unit)
                    // The show time is recorded on the shared interstitial instance. The return
                    // skips the direct exit because the listener runs on dismissal.
                    InterstitialAds.getInstance(paywallAds.activity).lastShownTime = System.currentTimeMillis()
                    return
                }
            }
            onAdClosedListener()
        }
    }

    override fun getBannerContainer(): FrameLayout? = null

    // Back presses are ignored while the paywall is shown
    private class BackCallback : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {}
    }
}
