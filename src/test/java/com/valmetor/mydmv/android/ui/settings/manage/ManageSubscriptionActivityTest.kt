/*
 * Robolectric test of ManageSubscriptionActivity. It opens the screen with and without a purchase
 * in the test BillingClient and checks the plan name found and the Play subscriptions link the
 * cancel button opens. It also checks that the premium button starts the paywall once remote
 * config defaults are in AppPrefs.
 */
package com.valmetor.mydmv.android.ui.settings.manage

import android.os.Looper
import app.prefs.AppPrefs
import com.android.billingclient.api.BillingClient
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.valmetor.mydmv.android.R
import com.valmetor.mydmv.android.TestBackend
import com.valmetor.mydmv.android.ui.paywall.PaywallActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The manage-subscription screen the settings tab opens. */
@RunWith(RobolectricTestRunner::class)
class ManageSubscriptionActivityTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.server }
    }

    /**
     * Purchases a test adds are cleared, so the next test starts unpaid.
     */
    @After fun unpaid() = BillingClient.clearPurchases()

    private fun open(): ManageSubscriptionActivity {
        val screen = Robolectric.buildActivity(ManageSubscriptionActivity::class.java).setup().get()
        // Five rounds of 400 ms looper time and 50 ms real sleep let the purchase query finish
        // before anything is read.
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400)); Thread.sleep(50) }
        return screen
    }

    @Test
    fun planLinkAndPaywall() {
        // unpaid: the Play link names no plan
        var screen = open()
        assertEquals("", screen.planName)
        screen.binding.btnCancel.performClick()
        // With no plan the sku parameter is empty, while the package parameter names the app.
        assertEquals("https://play.google.com/store/account/subscriptions?sku=&package=com.valmetor.mydmv.android",
            shadowOf(screen).nextStartedActivity.dataString)
        // the paywall, as the settings condition allows
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_defaults)
        AppPrefs.getInstance(RuntimeEnvironment.getApplication()).remoteConfig = FirebaseRemoteConfig.getInstance()
        screen.binding.btnPremium.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(PaywallActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)

        // a monthly subscription owned: its plan goes to the link
        BillingClient.addPurchase("com.valmetor.dmv.monthly", BillingClient.ProductType.SUBS)
        // A new screen queries the purchases again and finds the monthly plan.
        screen = open()
        assertEquals("com.valmetor.dmv.monthly", screen.planName)
    }
}
