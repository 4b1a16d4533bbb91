/*
 * Drives the settings tab inside the main screen. One test clicks every row and checks which
 * activity each one starts, then checks the store link and the no-connection toast. The other test
 * signs in through the auth screens against the test backend and hands the result back to the main
 * screen. It checks that the tab shows the account, then logs out and checks that the account is
 * gone. Every step that may post work is followed by idle().
 */
package settings

import android.app.Activity
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import app.prefs.AppPrefs
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.valmetor.mydmv.android.R
import com.valmetor.mydmv.android.TestBackend
import com.valmetor.mydmv.android.ui.main.MainActivity
import app.settings.auth.OtpFragment
import app.dialog2.ConfirmDialogFragment
import com.valmetor.mydmv.android.ui.settings.auth.AccountInfoFragment
import com.valmetor.mydmv.android.ui.settings.auth.AuthActivity
import com.valmetor.mydmv.android.ui.settings.auth.LoginFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The settings tab on the main screen; each row opens what it names. */
@RunWith(RobolectricTestRunner::class)
class SettingFragmentTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.server }
    }

    /**
     * Each call runs 10 rounds of 400 ms of main-looper time, about 4 s simulated. Each round is
     * followed by a 20 ms real sleep, so work finishing on other threads can post to the looper
     * before the next round.
     */
    private fun idle() = repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400)); Thread.sleep(20) }

    @Test
    fun rowsOpenTheirScreens() {
        // the remote config the splash screen fetches (its bundled defaults)
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_defaults)
        // Hands AppPrefs the same instance, so the screens read the defaults loaded above.
        AppPrefs.getInstance(RuntimeEnvironment.getApplication()).remoteConfig = FirebaseRemoteConfig.getInstance()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // single() fails unless exactly one HostFragment is attached.
        val host = main.supportFragmentManager.fragments.filterIsInstance<HostFragment>().single()
        val settings = host.childFragment!!
        val b = settings.binding
        // Both btnSignUp and viewAccount must open AuthActivity. Terms and privacy both expect
        // WebActivity, and state and vehicle both expect SelectOptionActivity. Only the class name
        // is compared, so the extras that tell such rows apart go unchecked.
        val rows = mapOf<View, String>(
            b.llLanguage to "LanguageActivity",
            b.llChangeExamDate to "ReminderExamActivity",
            b.btnSignUp to "AuthActivity",
            b.viewAccount to "AuthActivity",
            b.tvManageSubscription to "ManageSubscriptionActivity",
            b.tvShareAndEarn to "InviteContainerActivity",
            b.tvTermsOfUse to "WebActivity",
            b.tvPrivacyPolicy to "WebActivity",
            b.tvPassingProbability to "TestHistoryActivity",
            b.cstChangeState to "SelectOptionActivity",
            b.cstChangeVehicle to "SelectOptionActivity",
            b.btnUpgrade to "PaywallActivity",
        )
        for ((row, screen) in rows) {
            row.performClick()
            idle()
            // nextStartedActivity takes the oldest recorded start off the queue, so each row is
            // checked against its own click. If nothing started, it is null and the assertion
            // fails showing the expected name.
            val next = shadowOf(main).nextStartedActivity
            // shortClassName may be relative, as in .ui.web.WebActivity, or fully qualified.
            // substringAfterLast('.') gives WebActivity either way.
            assertEquals(screen, next?.component?.shortClassName?.substringAfterLast('.'))
        }
        b.tvRateUs.performClick()
        // The rate row must open the store page for this app's own package name.
        assertEquals("market://details?id=${main.packageName}", shadowOf(main).nextStartedActivity.dataString)
        // the consent form needs a connection (the default test network has no internet)
        b.tvAdsSetting.performClick()
        assertEquals(main.getString(R.string.no_internet_connection), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun signedInAccountShowsInTheTab() {
        // Gives the active network the INTERNET capability, so connectivity checks pass during
        // sign-in.
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val settings = main.supportFragmentManager.fragments.filterIsInstance<HostFragment>().single().childFragment!!
        val b = settings.binding
        assertEquals(View.VISIBLE, b.btnSignUp.visibility)
        b.btnSignUp.performClick()
        idle()
        // Keeps the intent and request code of the start. The intent builds AuthActivity and is
        // later used to deliver the result.
        val started = shadowOf(main).nextStartedActivityForResult
        val auth = Robolectric.buildActivity(AuthActivity::class.java, started.intent).setup().get()
        val login = auth.supportFragmentManager.fragments.filterIsInstance<LoginFragment>().single()
        login.binding.edtMail.setText("tab@example.com")
        login.binding.btnContinue.performClick()
        idle()
        val otp = auth.supportFragmentManager.fragments.filterIsInstance<OtpFragment>().single()
        // Types the code the test backend recorded for this address.
        otp.binding.edtOTP.setText(TestBackend.server.lastOtp("tab@example.com"))
        otp.binding.btnContinue.performClick()
        idle()
        // The two activities are built separately, so the test itself delivers RESULT_OK. The
        // shadow matches the intent to the request code it was started with.
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, null)
        idle()
        assertEquals("tab@example.com", b.emailText.text.toString())
        assertEquals(View.VISIBLE, b.groupAccount.visibility)
        assertTrue(b.nameText.isShown && b.emailText.isShown)
        assertEquals(View.GONE, b.btnSignUp.visibility)
        // Reads the same preferences the view model's repository uses, so the checks after logout
        // look at the same store.
        val prefs = settings.viewModel.localRepository.prefs
        // A missing id reads as "", so a non-empty value shows that sign-in stored one.
        val firstId = prefs.getString("KEY_USER_ID", "")!!
        assertTrue(firstId.isNotEmpty())

        // log out from the account screen: the tab offers sign-up again, no longer shows the account's
        // name and address, and forgets the user
        idle()
        b.viewAccount.performClick()
        val account = shadowOf(main).nextStartedActivityForResult
        val auth2 = Robolectric.buildActivity(AuthActivity::class.java, account.intent).setup().get()
        idle()
        val info = auth2.supportFragmentManager.fragments.filterIsInstance<AccountInfoFragment>().single()
        info.binding.btnLogOut.performClick()
        idle()
        // The confirm dialog sits in the account fragment's child manager, and btnAllow confirms
        // the logout.
        info.childFragmentManager.fragments.filterIsInstance<ConfirmDialogFragment>().single()
            .requireView().findViewById<View>(R.id.btnAllow)!!.performClick()
        idle()
        // Passes on whatever result code the auth screen set, rather than assuming one.
        shadowOf(main).receiveResult(account.intent, shadowOf(auth2).resultCode, null)
        idle()
        assertEquals(View.VISIBLE, b.btnSignUp.visibility)
        assertFalse(b.nameText.isShown || b.emailText.isShown)
        // A removed key and an emptied value both read as "" through the default.
        assertEquals("", prefs.getString("KEY_USER_ID", ""))
    }
}
