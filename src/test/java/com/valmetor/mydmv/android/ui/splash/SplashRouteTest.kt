/*
 * Robolectric tests of the routes out of SplashActivity. A user with nothing saved goes to
 * onboarding, and one with a saved state and vehicle goes to the paywall and on to a five-tab main
 * screen. One with a purchase goes straight to main with ads removed. routeFromSplash polls until
 * the splash starts an activity, and start checks that activity's target and builds it. The After
 * hook clears purchases and both paywall flags, which tests share.
 */
package com.valmetor.mydmv.android.ui.splash

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import app.data.models.StateSave
import app.di.AppComponent
import com.android.billingclient.api.BillingClient
import com.valmetor.mydmv.android.MyDMVApp
import com.valmetor.mydmv.android.R
import com.valmetor.mydmv.android.TestBackend
import com.valmetor.mydmv.android.ui.main.MainActivity
import com.valmetor.mydmv.android.ui.onboarding.OnboardingActivity
import com.valmetor.mydmv.android.ui.paywall.PaywallActivity
import com.valmetor.mydmv.android.ui.paywall.PaywallFlags
import com.valmetor.mydmv.android.ui.paywall.PaywallSettings
import com.valmetor.mydmv.android.ui.theory.TheoryActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The start: the splash routes a new user to onboarding, a returning one past the paywall to the main screen. */
@RunWith(RobolectricTestRunner::class)
class SplashRouteTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.server }
    }

    /**
     * The running application, cast to MyDMVApp for its component and cached fields.
     */
    private val app get() = RuntimeEnvironment.getApplication() as MyDMVApp

    @After fun reset() {
        BillingClient.clearPurchases()
        PaywallFlags.holder.get().ready = false
        PaywallSettings.holder.get().ready = false
    }

    /** Starts the splash and returns the next activity the app starts from it. */
    private fun routeFromSplash(): Intent {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var next: Intent? = null
        // Runs up to 50 rounds of 100 ms looper time and 20 ms sleep, checking both the splash and
        // the application since the start may come from either; rounds after a hit do nothing.
        repeat(50) {
            if (next == null) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(20)
                next = shadowOf(splash).nextStartedActivity ?: shadowOf(app).nextStartedActivity
            }
        }
        // Fails the test when nothing was started within the rounds.
        return next ?: error("the splash started nothing")
    }

    private fun saveStateAndLicence() {
        // The state ca/California/CA and the vehicle car make the app treat the user as returning,
        // as the routes below show.
        val repo = AppComponent.provideLocalRepository(app.generatedComponent() as AppComponent)
        repo.saveState(StateSave("ca", "California", "CA", 3))
        repo.prefs.edit().putString("flutter.vehicle", "car").commit()
    }

    private fun <T : Activity> start(intent: Intent, cls: Class<T>): T {
        // Fails early when the route went to another screen.
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().get().also {
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun newUserGoesToOnboarding() {
        val onboarding = start(routeFromSplash(), OnboardingActivity::class.java)
        assertEquals(View.VISIBLE, onboarding.findViewById<View>(R.id.btnSelectState).visibility)
    }

    @Test
    fun returningUserPassesPaywallToMainWithFiveTabs() {
        saveStateAndLicence()
        val paywall = start(routeFromSplash(), PaywallActivity::class.java)
        // A returning user's paywall is opened as reopen.
        assertEquals("reopen", paywall.intent.getStringExtra("open_from_screen"))
        paywall.binding.imgClose.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val main = start(shadowOf(paywall).nextStartedActivity, MainActivity::class.java)
        assertEquals(5, main.binding.tabLayout.tabCount)
        // The component id comes from the saved state, and cachedToken holds the saved vehicle.
        assertEquals("ca", app.appComponent?.id)
        assertEquals("car", app.cachedToken)
        // For an unpaid user the remove-ads entry is shown.
        assertEquals(View.VISIBLE, main.binding.viewRemoveAds.visibility)
        main.binding.tvTheory.performClick()
        assertEquals(TheoryActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun restoredPurchaseSkipsPaywallAndRemoveAds() {
        saveStateAndLicence()
        // A monthly subscription in the test billing client makes the splash skip the paywall and
        // set the paid flag.
        BillingClient.addPurchase("com.valmetor.dmv.monthly", BillingClient.ProductType.SUBS)
        val main = start(routeFromSplash(), MainActivity::class.java)
        assertTrue(PaywallFlags.holder.get().ready)
        assertEquals(View.GONE, main.binding.viewRemoveAds.visibility)
    }
}
