/*
 * Robolectric tests that start from the splash screen and check the effects of ads through
 * preference counters, started activities, view visibility and logged revenue and analytics
 * events. Before each test, purchases are cleared, both paywall holders are set to not ready and
 * all four ad configs are written; after it, those keys and the test-screen config are set to
 * null. The paid state means PaywallFlags ready plus true pushed into PaywallStatusLiveData.
 * settle() is the only clock: it advances the main looper in small steps with short real sleeps,
 * so work on other threads can post back.
 */
package app.ads

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.testexam.TestExamDetailFragment
import app.prefs.AppPrefs
import app.prefs.PrefKey
import com.android.billingclient.api.BillingClient
import com.appsflyer.adrevenue.AppsFlyerAdRevenue
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.OnPaidEventListener
import com.google.firebase.analytics.FirebaseAnalytics
import com.valmetor.mydmv.android.R
import com.valmetor.mydmv.android.TestBackend
import com.valmetor.mydmv.android.ui.main.MainActivity
import com.valmetor.mydmv.android.ui.paywall.PaywallActivity
import com.valmetor.mydmv.android.ui.paywall.PaywallFlags
import com.valmetor.mydmv.android.ui.paywall.PaywallSettings
import com.valmetor.mydmv.android.ui.paywall.PaywallStatusLiveData
import com.valmetor.mydmv.android.ui.paywall.unlock.UnlockCategoryActivity
import com.valmetor.mydmv.android.ui.splash.SplashActivity
import com.valmetor.mydmv.android.ui.test.detail.TestExamDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Banners, interstitials and the app-open ad for unpaid users, none for paid ones (ads stand-in). */
@RunWith(RobolectricTestRunner::class)
class AdsTest {
    companion object {
        /**
         * Reads TestBackend.server once before any test in the class, so whatever that read sets
         * up is in place first.
         */
        @BeforeClass @JvmStatic fun backend() { TestBackend.server }
        /**
         * One JSON config per ad format, with intervals, cohort delay, timeout and reload counts
         * all off or 0, so only switch_logic and daily_limit decide when an ad shows. Tests that
         * need another limit rewrite the text "daily_limit":5, so that exact substring must stay
         * in these strings.
         */
        private val CONFIGS = mapOf(
            PrefKey.ADMOB_BANNER_CONFIG to """{"show_BN":true,"ad_unit_id":"banner"}""",
            PrefKey.ADMOB_INTERSTITIAL_CONFIG to """{"interval_IV":{"active":false,"interval":0},"switch_logic":3,
                "daily_limit":5,"reload_load_failed":0,"reload_show_failed":0,"show_iv_tb":true,"ad_unit_id":"iv"}""",
            PrefKey.ADMOB_INTERSTITIAL_PAYWALL_CONFIG to """{"interval_IV":{"active":false,"interval":0},"switch_logic":1,
                "daily_limit":5,"reload_load_failed":0,"reload_show_failed":0,"show_iv_pw":true,"ad_unit_id":"pw"}""",
            PrefKey.ADMOB_AOA_CONFIG to """{"paywall_view_amount":0,"cohort_delay":{"active":false,"value_date":0},"show_AOA":true,
                "daily_limit":1,"timeout":0,"interval_IV":{"active":false,"interval":0},"ad_unit_id":"aoa"}""",
        )
    }

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The counters asserted below (ad_interstitial_open, ad_interstitial_paywall_open, aoa_open)
     * are read from this file; mode 0 is MODE_PRIVATE.
     */
    private val prefs get() = app.getSharedPreferences("FlutterSharedPreferences", 0)

    /**
     * Undoes state left by an earlier test, then writes the configs before any activity is built,
     * so every screen reads them on creation.
     */
    @Before fun unpaidWithAds() {
        BillingClient.clearPurchases()
        PaywallFlags.holder.get().ready = false
        PaywallSettings.holder.get().ready = false
        CONFIGS.forEach { (key, json) -> AppPrefs.getInstance(app).put(key, json) }
    }

    /**
     * Writes null for each config key, including CONFIG_ADMOB_TEST, which only one test sets, so
     * no ad config carries over to the next test.
     */
    @After fun noAds() = (CONFIGS.keys + PrefKey.CONFIG_ADMOB_TEST).forEach { AppPrefs.getInstance(app).put(it, null) }

    /**
     * 15 rounds of 100 ms looper time plus 20 ms of real sleep: about 1.5 s of simulated time and
     * 0.3 s of wall time, so delayed posts run and background results can arrive.
     */
    private fun settle() = repeat(15) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20)
    }

    /**
     * settle afterwards lets the observers of the paid state run before the caller asserts.
     */
    private fun paid() {
        PaywallFlags.holder.get().ready = true
        PaywallStatusLiveData.getInstance().value = true
        settle()
    }

    @Test
    fun bannerShowsForAnUnpaidUserAndGoesWhenPaid() {
        // Each test launches the splash first, as the app does, before building the screen it
        // checks.
        Robolectric.buildActivity(SplashActivity::class.java).setup(); settle()
        val unlock = Robolectric.buildActivity(UnlockCategoryActivity::class.java, Intent(app, UnlockCategoryActivity::class.java)).setup().get()
        settle()
        val container = unlock.getBannerContainer()
        assertEquals(View.VISIBLE, container.visibility)
        assertTrue(container.getChildAt(0) is AdaptiveBannerView)
        val banner = (container.getChildAt(0) as AdaptiveBannerView).getChildAt(0)
        // Reflection reaches the AdView's private paid-event listener so the test can fire a
        // revenue event directly.
        val paidListener = AdView::class.java.getDeclaredField("onPaidEventListener").apply { isAccessible = true }.get(banner) as OnPaidEventListener
        // Builds an AdValue by reflection with a currency and a value in millionths: 2,340,000
        // becomes the 2.34 EUR that the impression event must report.
        paidListener.onPaidEvent(AdValue::class.java.getDeclaredConstructor(String::class.java, Long::class.javaPrimitiveType).apply { isAccessible = true }.newInstance("EUR", 2_340_000L))
        // The revenue log's last entry must carry the banner's ad_unit_id from CONFIGS.
        assertEquals("banner", AppsFlyerAdRevenue.loggedRevenues().last()["ad_unit"])
        val impression = FirebaseAnalytics.loggedEvents().last { it.first == "ad_impression" }.second
        assertEquals(2.34, impression.getDouble("value"), 1e-9)
        assertEquals("EUR", impression.getString("currency"))

        // PaywallSettings ready on its own already hides the banner on a newly built screen, while
        // the screen already showing one needs paid() before its banner goes.
        PaywallSettings.holder.get().ready = true
        val adsRemoved = Robolectric.buildActivity(UnlockCategoryActivity::class.java, Intent(app, UnlockCategoryActivity::class.java)).setup().get()
        settle()
        assertEquals(View.GONE, adsRemoved.getBannerContainer().visibility)
        paid()
        assertEquals(View.GONE, unlock.getBannerContainer().visibility)
    }

    @Test
    fun interstitialShowsOnceTheSwitchLogicCountIsReachedAndNotWhenPaid() {
        Robolectric.buildActivity(SplashActivity::class.java).setup(); settle()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        val link = main.findViewById<View>(R.id.tvPrivacyPolicy)
        // With switch_logic 3, four clicks on the privacy link reach the count once, so exactly
        // one interstitial is counted.
        repeat(4) { link.performClick(); settle() }
        assertEquals(1, prefs.getInt("ad_interstitial_open", 0))
        var pages = 0
        // Drains every started activity: each click must still open its page, whether an ad showed
        // or not, so at least four were started.
        while (shadowOf(app).nextStartedActivity != null) pages++
        assertTrue(pages >= 4)

        paid()
        // Four more clicks would reach the count again, but once paid the counter stays at 1.
        repeat(4) { link.performClick(); settle() }
        assertEquals(1, prefs.getInt("ad_interstitial_open", 0))
    }

    @Test
    fun interstitialDailyLimitIsTheNumberOfAdsADay() {
        // With daily_limit 1, seven clicks would reach switch_logic 3 twice (after 3 and 6
        // clicks), yet only one interstitial may be counted that day.
        AppPrefs.getInstance(app).put(PrefKey.ADMOB_INTERSTITIAL_CONFIG, CONFIGS[PrefKey.ADMOB_INTERSTITIAL_CONFIG]!!.replace("\"daily_limit\":5", "\"daily_limit\":1"))
        Robolectric.buildActivity(SplashActivity::class.java).setup(); settle()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        val link = main.findViewById<View>(R.id.tvTermsOfUse)
        repeat(7) { link.performClick(); settle() }
        assertEquals(1, prefs.getInt("ad_interstitial_open", 0))
    }

    @Test
    fun closingThePaywallShowsItsInterstitialFirst() {
        // A paywall limit of 2 with switch_logic 1, so every close of the paywall tries to show
        // its interstitial.
        AppPrefs.getInstance(app).put(PrefKey.ADMOB_INTERSTITIAL_PAYWALL_CONFIG, CONFIGS[PrefKey.ADMOB_INTERSTITIAL_PAYWALL_CONFIG]!!.replace("\"daily_limit\":5", "\"daily_limit\":2"))
        Robolectric.buildActivity(SplashActivity::class.java).setup(); settle()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        main.findViewById<View>(R.id.btnUpgrade).performClick(); settle()
        // The upgrade button starts the paywall for a result, and the same intent rebuilds the
        // paywall in the loop below.
        val paywallIntent = shadowOf(main).nextStartedActivityForResult.intent
        val paywall = Robolectric.buildActivity(PaywallActivity::class.java, paywallIntent).setup().get()
        settle()
        paywall.binding.imgClose.performClick(); settle()
        // One close gives one paywall interstitial, and the paywall still finishes behind it.
        assertEquals(1, prefs.getInt("ad_interstitial_paywall_open", 0))
        assertTrue(paywall.isFinishing)
        // Three more closes make four attempts in all, but the daily limit of 2 caps the counter
        // at 2.
        repeat(3) {
            val again = Robolectric.buildActivity(PaywallActivity::class.java, paywallIntent).setup().get()
            settle(); again.binding.imgClose.performClick(); settle()
        }
        assertEquals(2, prefs.getInt("ad_interstitial_paywall_open", 0))
    }

    @Test
    fun testQuestionsCarryAnInlineBannerOrANativeSlotUntilPaid() {
        // Native and inline-banner slots on, the plain banner off: page 0 must hold an inline
        // banner, while page 1 shows neither slot.
        AppPrefs.getInstance(app).put(PrefKey.CONFIG_ADMOB_TEST, """{"showNative":true,"showBanner":false,"showInlineBanner":true}""")
        Robolectric.buildActivity(SplashActivity::class.java).setup(); settle()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        main.findViewById<RecyclerView>(R.id.recyclerViewTest).findViewHolderForAdapterPosition(0)!!
            .itemView.findViewById<View>(R.id.viewRoot).performClick()
        // The first row's click can pass through other screens before the test detail starts, so
        // started activities are drained for up to 30 settles until the detail's intent appears.
        var intent: Intent? = null
        repeat(30) {
            if (intent?.component?.className != TestExamDetailActivity::class.java.name) { settle(); intent = shadowOf(app).nextStartedActivity }
        }
        val test = Robolectric.buildActivity(TestExamDetailActivity::class.java, intent).setup().get()
        var pages = emptyMap<Int, TestExamDetailFragment>()
        // Pages exist only once ViewPager2 has built them. Each try moves to item 1 and collects
        // TestExamDetailFragments from every child fragment manager, keyed by their index
        // argument, until index 1 is present, with at most 10 tries.
        repeat(10) {
            if (1 !in pages) {
                settle()
                test.findViewById<ViewPager2>(R.id.viewPager).currentItem = 1
                pages = test.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                    .filterIsInstance<TestExamDetailFragment>().associateBy { it.requireArguments().getInt("index") }
            }
        }
        settle()
        // even and odd are simply the pages with index 0 and 1.
        val even = pages.getValue(0).requireView()
        val odd = pages.getValue(1).requireView()
        assertTrue(even.findViewById<FrameLayout>(R.id.viewAdsInlineBanner).getChildAt(0) is InlineAdaptiveBannerView)
        assertEquals(View.GONE, odd.findViewById<View>(R.id.viewAdsInlineBanner).visibility)
        assertEquals(View.GONE, odd.findViewById<View>(R.id.nativeAdView).visibility)

        paid()
        // Paying hides the inline banner on the page already on screen, not only on new pages.
        assertEquals(View.GONE, even.findViewById<View>(R.id.viewAdsInlineBanner).visibility)
    }

    @Test
    fun appOpenAdShowsOnTheSplashFromTheSecondLaunchOn() {
        Robolectric.buildActivity(SplashActivity::class.java).setup(); settle()
        // No app-open ad is counted on the very first launch.
        assertEquals(0, prefs.getInt("aoa_open", 0))
        // Drains the first launch's started activities, so the check after the second launch sees
        // only that launch's.
        while (shadowOf(app).nextStartedActivity != null) Unit
        Robolectric.buildActivity(SplashActivity::class.java).setup(); settle()
        assertEquals(1, prefs.getInt("aoa_open", 0))
        assertTrue(shadowOf(app).nextStartedActivity != null)
    }

    @Test
    fun appOpenAdShowsWhenTheAppComesBackUnlessPaid() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup(); settle()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup(); settle()
        // With the splash destroyed, only main's stop and start below count as the app going to
        // the background and back; the splash leaving alone counts nothing.
        splash.pause().stop().destroy(); settle()
        assertEquals(0, prefs.getInt("aoa_open", 0))
        main.pause().stop(); settle()
        main.start().resume(); settle()
        assertEquals(1, prefs.getInt("aoa_open", 0))

        // The counter is reset so the paid round can show that no further app-open ad is counted.
        prefs.edit().putInt("aoa_open", 0).commit()
        paid()
        main.pause().stop(); settle()
        main.start().resume(); settle()
        assertEquals(0, prefs.getInt("aoa_open", 0))
    }
}
