/*
 * Tests the paywall from each place that opens it: settings, the returning user's start, the
 * unlock screen and its one-lesson offer, the plan picker sheet, the upsale dialog, the trial
 * catalogue and the remove-ads dialog. Every test starts with no purchases and both entitlement
 * holders cleared. Afterwards it removes the paywall configs, so one test's purchase or config
 * does not reach the next. A test adds a purchase to BillingClient just before the click meant to
 * buy it, so an earlier click shows the unpaid outcome. The lifetime and monthly plans set
 * PaywallFlags, while the remove-ads product through its dialog sets only PaywallSettings.
 */
package com.valmetor.mydmv.android.ui.paywall

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import app.paywall.UpSaleDialogFragment
import app.paywall.dialog.RemoveAdsDialog
import app.data.models.StateSave
import app.di.AppComponent
import app.prefs.AppPrefs
import app.prefs.PrefKey
import com.android.billingclient.api.BillingClient
import com.google.firebase.analytics.FirebaseAnalytics
import com.valmetor.mydmv.android.MyDMVApp
import com.valmetor.mydmv.android.R
import com.valmetor.mydmv.android.TestBackend
import com.valmetor.mydmv.android.ui.courses.detail.CourseDetailActivity
import com.valmetor.mydmv.android.ui.main.MainActivity
import com.valmetor.mydmv.android.ui.paywall.unlock.UnlockCategoryActivity
import com.valmetor.mydmv.android.ui.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import unlockdialog.UnlockCategoryDialog
import java.time.Duration

/** The paywall from where the app opens it, against the billing stand-in (unpaid unless a test adds a purchase). */
@RunWith(RobolectricTestRunner::class)
class PaywallTest {
    companion object {
        /**
         * Touches TestBackend.server before any test runs, so its initialization is done before
         * the first splash sends requests.
         */
        @BeforeClass @JvmStatic fun backend() { TestBackend.server }
    }

    /**
     * This is read on each use, so it is always the application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Runs before each test, so no test starts with an owned product or a ready holder.
     */
    @Before fun unpaid() {
        BillingClient.clearPurchases()
        PaywallFlags.holder.get().ready = false
        PaywallSettings.holder.get().ready = false
    }

    /**
     * Writes null to the four config keys that some tests set and clears purchases again, so the
     * next test sees the default catalogue.
     */
    @After fun clearConfig() {
        listOf(PrefKey.UP_SALE_CONFIG, PrefKey.PAYWALL_CONFIG, PrefKey.SWITCH_PAYWALL_TRIAL, PrefKey.TRIAL_PAYWALL_CONFIG)
            .forEach { AppPrefs.getInstance(app).put(it, null) }
        BillingClient.clearPurchases()
    }

    /**
     * Runs a fixed 15 rounds of 100 ms looper time and 20 ms real sleep, about 1.5 s of looper
     * time, with no early exit.
     */
    private fun settle() = repeat(15) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20)
    }

    /** The app's start (restore, remote config), then the main screen. */
    private fun startMain(): MainActivity {
        // The splash is built only for its start work and is then dropped. The main screen is
        // built on its own, not from the splash's intent.
        Robolectric.buildActivity(SplashActivity::class.java).setup(); settle()
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { settle() }
    }

    /** Settings' upgrade button: the paywall the launcher starts for a result. */
    private fun openPaywallFromSettings(main: MainActivity): Pair<ShadowActivity.IntentForResult, PaywallActivity> {
        // The upgrade button starts the paywall for a result, which is what lets a test later hand
        // RESULT_OK back to main.
        main.findViewById<View>(R.id.btnUpgrade).performClick(); settle()
        // This is null if the click started nothing for a result, and the next line then throws.
        val request = shadowOf(main).nextStartedActivityForResult
        assertEquals(PaywallActivity::class.java.name, request.intent.component?.className)
        // The paywall is built from the exact intent that main sent, so its extras, such as
        // open_from_screen, are the ones the app set.
        return request to Robolectric.buildActivity(PaywallActivity::class.java, request.intent).setup().get().also { settle() }
    }

    @Test
    fun paywallShowsTheStorePlansAndAnUnpaidPurchaseGrantsNothing() {
        val main = startMain()
        val (request, paywall) = openPaywallFromSettings(main)
        // setting is also the value that the impression event reports as store_condition.
        assertEquals("setting", request.intent.getStringExtra("open_from_screen"))
        // With no stored config, the paywall lists these three products in this order.
        assertEquals(listOf("com.valmetor.dmv.monthly", "com.valmetor.dmv.lifetime", "com.valmetor.dmv.lifetime.remove_ads"),
            paywall.items.map { it.productId })
        assertEquals("Get unlimited access", paywall.binding.btnGetUnlimited.text.toString())
        assertTrue(paywall.binding.pageCounterText.text.toString().contains("$9.99"))
        // The view counter stands at 1 after this single opening.
        assertEquals(1, paywall.viewModel.localRepository.prefs.getInt("paywall_view_amount", 0))
        assertTrue(FirebaseAnalytics.loggedEvents().any { it.first == "DMV_paywall_impression" && it.second.getString("store_condition") == "setting" })

        // No purchase was added, so this buy click leaves the paywall open and grants nothing.
        paywall.binding.btnGetUnlimited.performClick(); settle()
        assertFalse(paywall.isFinishing)
        assertFalse(PaywallFlags.holder.get().ready)

        // Closing without buying finishes the paywall with RESULT_CANCELED.
        paywall.binding.imgClose.performClick(); settle()
        assertTrue(paywall.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(paywall).resultCode)
    }

    @Test
    fun aPurchaseSetsTheEntitlementAndHidesRemoveAds() {
        val main = startMain()
        // The remove-ads entry is visible while nothing is owned.
        assertEquals(View.VISIBLE, main.binding.grRemoveAds.visibility)
        val (request, paywall) = openPaywallFromSettings(main)
        // The purchase is added before the buy click, so the purchase flow that click starts finds
        // the lifetime product owned.
        BillingClient.addPurchase("com.valmetor.dmv.lifetime", BillingClient.ProductType.INAPP)

        paywall.binding.tvViewPlans.performClick(); settle() // the plan picker's lifetime row
        // The sheet is looked up by its full class name, which is the tag it is shown with.
        val sheet = paywall.supportFragmentManager.findFragmentByTag(BottomDialogPaywallFragment::class.java.name) as BottomDialogPaywallFragment
        // The list is scrolled first so that row 1 has a view holder, because
        // findViewHolderForAdapterPosition returns null for a row that is not laid out.
        sheet.binding.recyclerViewPaywall.scrollToPosition(1); settle()
        sheet.binding.recyclerViewPaywall.findViewHolderForAdapterPosition(1)!!.itemView.performClick(); settle()
        assertEquals("com.valmetor.dmv.lifetime", sheet.selectedItem?.productId)
        sheet.binding.btnGetUnlimited.performClick(); settle()
        assertTrue(paywall.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(paywall).resultCode)
        // Robolectric does not deliver results by itself, so the test hands RESULT_OK to main as
        // the launcher would. Main then refreshes and hides the remove-ads group.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, null); settle()
        assertTrue(PaywallFlags.holder.get().ready)
        assertTrue(PaywallSettings.holder.get().ready)
        assertEquals(View.GONE, main.binding.grRemoveAds.visibility)

        // The bought plan is still owned at the next start, so the splash's restore finds it
        PaywallFlags.holder.get().ready = false
        PaywallSettings.holder.get().ready = false
        // Both holders were cleared just above, so ready here can come only from the splash's
        // restore finding the purchase still owned.
        Robolectric.buildActivity(SplashActivity::class.java).setup(); settle()
        assertTrue(PaywallFlags.holder.get().ready)
    }

    @Test
    fun aPurchaseOnTheReopenPaywallOpensMainWithTheEntitlement() {
        // The local repository is reached through the app's component to store a state and a
        // vehicle before the splash runs. With them stored, the splash takes the reopen-paywall
        // path.
        val repo = AppComponent.provideLocalRepository((app as MyDMVApp).generatedComponent() as AppComponent)
        repo.saveState(StateSave("ca", "California", "CA", 3))
        repo.prefs.edit().putString("flutter.vehicle", "car").commit()
        Robolectric.buildActivity(SplashActivity::class.java).setup(); settle()
        // The splash's start is recorded on the application's shadow, and open_from_tutorial marks
        // this reopen paywall.
        val intent = shadowOf(app).nextStartedActivity
        assertTrue(intent.getBooleanExtra("open_from_tutorial", false))
        val paywall = Robolectric.buildActivity(PaywallActivity::class.java, intent).setup().get()
        settle()
        // This is a SUBS purchase of the monthly plan, unlike the INAPP lifetime product in the
        // other purchase test.
        BillingClient.addPurchase("com.valmetor.dmv.monthly", BillingClient.ProductType.SUBS)
        paywall.binding.btnGetUnlimited.performClick(); settle()
        // From this entry, a purchase starts the main screen instead of returning a result.
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        assertTrue(paywall.isFinishing)
        assertTrue(PaywallFlags.holder.get().ready)
    }

    @Test
    fun theGateSkipsThePaywallForAPaidUserExceptFromSettings() {
        // The splash runs before premium is set by hand, so its restore, which finds no purchase,
        // cannot undo the flag.
        Robolectric.buildActivity(SplashActivity::class.java).setup(); settle()
        PaywallFlags.holder.get().ready = true
        val unlock = Robolectric.buildActivity(UnlockCategoryActivity::class.java, Intent(app, UnlockCategoryActivity::class.java)).setup().get()
        settle()
        unlock.findViewById<View>(R.id.btnUnlock).performClick(); settle()
        // Collects every result request the unlock screen made. generateSequence stops at the
        // first null, so the list holds all of them.
        val started = generateSequence { shadowOf(unlock).nextStartedActivityForResult }.map { it.intent.component?.className }.toList()
        assertFalse(PaywallActivity::class.java.name in started)
        assertTrue(unlock.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(unlock).resultCode)

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        // Settings still opens the paywall for a paid user, which openPaywallFromSettings asserts
        // itself.
        openPaywallFromSettings(main)
    }

    @Test
    fun startRestoresOwnedPurchasesButNotALesson() {
        // With only the remove-ads product owned, the start's restore sets both holders.
        BillingClient.addPurchase("com.valmetor.dmv.lifetime.remove_ads", BillingClient.ProductType.INAPP)
        Robolectric.buildActivity(SplashActivity::class.java).setup(); settle()
        assertTrue(PaywallFlags.holder.get().ready)
        assertTrue(PaywallSettings.holder.get().ready)

        // On the second start only the lesson is owned, and afterwards neither holder is ready.
        BillingClient.clearPurchases()
        BillingClient.addPurchase("com.valmetor.dmv.unlock.lesson", BillingClient.ProductType.INAPP)
        Robolectric.buildActivity(SplashActivity::class.java).setup(); settle()
        assertFalse(PaywallFlags.holder.get().ready)
        assertFalse(PaywallSettings.holder.get().ready)
    }

    /** The unlock screen's button (course practice's free limit): the paywall it starts. */
    private fun openPaywallFromUnlock(): PaywallActivity {
        Robolectric.buildActivity(SplashActivity::class.java).setup(); settle()
        val unlock = Robolectric.buildActivity(UnlockCategoryActivity::class.java, Intent(app, UnlockCategoryActivity::class.java)).setup().get()
        settle()
        // With no premium owned, the unlock button starts the paywall for a result with
        // open_from_unlock set.
        unlock.findViewById<View>(R.id.btnUnlock).performClick(); settle()
        val request = shadowOf(unlock).nextStartedActivityForResult
        assertTrue(request.intent.getBooleanExtra("open_from_unlock", false))
        return Robolectric.buildActivity(PaywallActivity::class.java, request.intent).setup().get().also { settle() }
    }

    @Test
    fun closingAPaywallOpenedFromUnlockOffersOneLessonOnce() {
        val paywall = openPaywallFromUnlock()
        // The first close does not finish the paywall. It shows the one-lesson offer instead,
        // tagged with the dialog's class name.
        paywall.binding.imgClose.performClick(); settle()
        val offer = paywall.supportFragmentManager.findFragmentByTag(UnlockCategoryDialog::class.java.name) as UnlockCategoryDialog
        assertFalse(paywall.isFinishing)
        assertEquals("$1.99", offer.requireView().findViewById<android.widget.TextView>(R.id.tvPrice).text.toString())
        offer.requireView().findViewById<View>(R.id.imgClose).performClick(); settle()
        // After the offer is dismissed, a second close finishes the paywall, so the offer appears
        // only once per paywall.
        paywall.binding.imgClose.performClick(); settle()
        assertTrue(paywall.isFinishing)
    }

    @Test
    fun thePlanPickerOffersTheLessonOnCloseAndBuysIt() {
        val paywall = openPaywallFromUnlock()
        paywall.binding.tvViewPlans.performClick(); settle()
        val sheet = paywall.supportFragmentManager.findFragmentByTag(BottomDialogPaywallFragment::class.java.name) as BottomDialogPaywallFragment
        // Closing the sheet shows the offer in the sheet's child manager, not in the paywall's.
        sheet.binding.imgClose.performClick(); settle()
        val offer = sheet.childFragmentManager.findFragmentByTag(UnlockCategoryDialog::class.java.name)!!
        // The lesson is owned before the unlock click, so buying it succeeds and the paywall
        // starts the course detail screen.
        BillingClient.addPurchase("com.valmetor.dmv.unlock.lesson", BillingClient.ProductType.INAPP)
        offer.requireView().findViewById<View>(R.id.btnUnlock).performClick(); settle()
        assertEquals(CourseDetailActivity::class.java.name, shadowOf(paywall).nextStartedActivity.component?.className)
        assertTrue(paywall.isFinishing)
        // Buying a lesson does not set premium.
        assertFalse(PaywallFlags.holder.get().ready)
    }

    @Test
    fun planPickerUpsaleBuysTheUpgradeOnTheSheet() {
        val prefs = AppPrefs.getInstance(app)
        // Turns upsale on for the setting source. The monthly product carries an upSaleId pointing
        // at yearly. With positionDefaultSelected set to 1, the sheet starts on yearly, the
        // product at index 1 of the list.
        prefs.put(PrefKey.UP_SALE_CONFIG, """{"data":[{"name":"setting","value":true}]}""")
        prefs.put(PrefKey.PAYWALL_CONFIG, """{"buttonText":"Go","positionDefaultSelected":1,"productUnlockLesson":"com.valmetor.dmv.unlock.lesson",
            "products":[{"position":1,"name":"Monthly","productId":"com.valmetor.dmv.monthly","isActive":true,"type":"subs","upSaleId":"com.valmetor.dmv.yearly"},
            {"position":2,"name":"Yearly","productId":"com.valmetor.dmv.yearly","isActive":true,"type":"subs"}]}""")
        val main = startMain()
        val (_, paywall) = openPaywallFromSettings(main)
        paywall.binding.tvViewPlans.performClick(); settle()
        val sheet = paywall.supportFragmentManager.findFragmentByTag(BottomDialogPaywallFragment::class.java.name) as BottomDialogPaywallFragment
        assertEquals("com.valmetor.dmv.yearly", sheet.selectedItem?.productId)
        // Row 0 selects monthly, the product that has an upsale target.
        sheet.binding.recyclerViewPaywall.findViewHolderForAdapterPosition(0)!!.itemView.performClick(); settle()
        assertEquals("com.valmetor.dmv.monthly", sheet.selectedItem?.productId)

        // Buying monthly with upsale on opens the upsale dialog in the sheet's child manager
        // instead of buying at once.
        sheet.binding.btnGetUnlimited.performClick(); settle()
        val upsale: Fragment? = sheet.childFragmentManager.findFragmentByTag(UpSaleDialogFragment::class.java.name)
        assertNotNull(upsale)
        // Yearly is owned before the upgrade click, so the upgrade succeeds and the paywall
        // finishes with RESULT_OK.
        BillingClient.addPurchase("com.valmetor.dmv.yearly", BillingClient.ProductType.SUBS)
        upsale!!.requireView().findViewById<View>(R.id.llUpgrade).performClick(); settle()
        assertEquals(Activity.RESULT_OK, shadowOf(paywall).resultCode)
        assertTrue(paywall.isFinishing)
    }

    @Test
    fun trialSwitchShowsTheTrialCatalogWithItsTerms() {
        val prefs = AppPrefs.getInstance(app)
        // The trial switch for the setting source replaces the catalogue with the trial config.
        // The test checks its single product, its button text and the visible terms group.
        prefs.put(PrefKey.SWITCH_PAYWALL_TRIAL, """{"data":[{"name":"setting","value":true}]}""")
        prefs.put(PrefKey.TRIAL_PAYWALL_CONFIG, """{"buttonText":"Start free trial","positionDefaultSelected":0,
            "products":[{"position":1,"name":"Yearly","productId":"com.valmetor.dmv.yearly.trial","isActive":true,"type":"subs"}]}""")
        val (_, paywall) = openPaywallFromSettings(startMain())
        assertEquals(listOf("com.valmetor.dmv.yearly.trial"), paywall.items.map { it.productId })
        assertEquals("Start free trial", paywall.binding.btnGetUnlimited.text.toString())
        assertEquals(View.VISIBLE, paywall.binding.grTerms.visibility)
    }

    @Test
    fun removeAdsDialogShowsItsPriceAndBuyingRemovesAds() {
        val main = startMain()
        // The dialog is tagged with its simple class name, unlike the sheets, which are tagged
        // with the full name.
        main.binding.viewRemoveAds.performClick(); settle()
        val dialog = main.supportFragmentManager.findFragmentByTag(RemoveAdsDialog::class.java.simpleName) as RemoveAdsDialog
        assertEquals("Remove ads for $4.99", dialog.binding.secondaryButton.text.toString())
        // The product is not owned yet, so this click changes nothing.
        dialog.binding.secondaryButton.performClick(); settle()
        assertFalse(PaywallSettings.holder.get().ready)

        BillingClient.addPurchase("com.valmetor.dmv.lifetime.remove_ads", BillingClient.ProductType.INAPP)
        // Once the product is owned, the same button sets only PaywallSettings, and main hides the
        // remove-ads group.
        dialog.binding.secondaryButton.performClick(); settle()
        assertTrue(PaywallSettings.holder.get().ready)
        assertFalse(PaywallFlags.holder.get().ready)
        assertEquals(View.GONE, main.binding.grRemoveAds.visibility)
    }
}
