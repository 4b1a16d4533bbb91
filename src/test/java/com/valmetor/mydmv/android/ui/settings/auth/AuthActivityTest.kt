package com.valmetor.mydmv.android.ui.settings.auth

import android.app.Activity
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import app.network.flows.LocalRepository
import app.settings.auth.OtpFragment
import com.valmetor.mydmv.android.TestBackend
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
import java.time.Duration

/** J25/J26: the auth screen the settings tab opens: email OTP login, then the account. */
@RunWith(RobolectricTestRunner::class)
class AuthActivityTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.server }
    }

    /** The device is online (Robolectric's default network has no internet capability). */
    private fun online() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    private fun waitFor(check: () -> Boolean) {
        for (i in 0 until 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            if (check()) return
            Thread.sleep(100)
        }
    }

    private fun login(email: String): AuthActivity {
        online()
        val auth = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        val login = auth.supportFragmentManager.fragments.filterIsInstance<LoginFragment>().single()
        login.binding.edtMail.setText(email)
        login.binding.btnContinue.performClick()
        waitFor { auth.supportFragmentManager.fragments.any { it is OtpFragment } }
        val otp = auth.supportFragmentManager.fragments.filterIsInstance<OtpFragment>().single()
        otp.binding.edtOTP.setText("000000".takeIf { it != TestBackend.server.lastOtp(email) } ?: "111111")
        otp.binding.btnContinue.performClick()
        waitFor { otp.binding.tvInvalidCode.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, otp.binding.tvInvalidCode.visibility)
        assertFalse(auth.isFinishing)
        otp.binding.edtOTP.setText(TestBackend.server.lastOtp(email))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // past the click debounce
        otp.binding.btnContinue.performClick()
        waitFor { auth.isFinishing }
        return auth
    }

    @Test
    fun emailOtpLogsIn() {
        val auth = login("driver@example.com")
        assertTrue(auth.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(auth).resultCode)
        assertTrue(auth.localRepository.getAccessToken().isNotBlank())
    }
}
