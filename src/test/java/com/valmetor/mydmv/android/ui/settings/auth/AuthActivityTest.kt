/*
 * Exercises AuthActivity under Robolectric against TestBackend: email OTP login with a wrong code
 * and a resend, Facebook and Google sign-in, and the account screen's edit, log out, delete and
 * refused save. waitFor polls by advancing the main looper and sleeping, because network replies
 * arrive on other threads. login produces a logged-in state for the later steps. Each account()
 * call builds a new AuthActivity, which with a token stored shows AccountInfoFragment and loads
 * the profile again from the backend.
 */
package com.valmetor.mydmv.android.ui.settings.auth

import android.app.Activity
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.dialog2.ConfirmDialogFragment
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment as FacebookLoginFragment
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.valmetor.mydmv.android.R
import java.io.File
import android.view.View
import app.network.flows.LocalRepository
import app.settings.auth.OtpFragment
import com.valmetor.mydmv.android.TestBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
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
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** The auth screen the settings tab opens: email OTP login, then the account. */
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
        // Adding the internet capability to the active network's capabilities lets the app's
        // connectivity check report online.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /**
     * Runs up to 50 rounds of 200 ms of looper time plus 100 ms of real sleep, about 5 s of real
     * time, and returns silently on timeout so the caller's own assertion reports the failure.
     */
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
        // The code entered always differs from the one the server issued: 000000, unless that is
        // the issued code, in which case 111111, so this first attempt fails.
        otp.binding.edtOTP.setText("000000".takeIf { it != TestBackend.server.lastOtp(email) } ?: "111111")
        otp.binding.btnContinue.performClick()
        waitFor { otp.binding.tvInvalidCode.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, otp.binding.tvInvalidCode.visibility)
        // A wrong code shows the error and keeps the activity open.
        assertFalse(auth.isFinishing)
        // resend, once its 30 s wait is over: a new code replaces the first
        val first = TestBackend.server.lastOtp(email)
        // 31 s of looper time passes the 30 s resend wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        otp.binding.tvResendCode.performClick()
        waitFor { TestBackend.server.lastOtp(email) != first }
        otp.binding.edtOTP.setText(TestBackend.server.lastOtp(email))
        otp.binding.btnContinue.performClick()
        // The correct code finishes the activity, and login returns it for the caller to check.
        waitFor { auth.isFinishing }
        return auth
    }

    @Test
    fun emailOtpLogsIn() {
        val auth = login("driver@example.com")
        assertTrue(auth.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(auth).resultCode)
        // A successful login stores a non-blank access token in the local repository.
        assertTrue(auth.localRepository.getAccessToken().isNotBlank())
    }

    @Test
    fun googleAndFacebookSignIn() {
        online()
        // Facebook (the served SDK): its login screen's result reaches the callback manager
        var auth = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        var login = auth.supportFragmentManager.fragments.filterIsInstance<LoginFragment>().single()
        login.binding.viewFacebook.performClick()
        // Idling lets the click start the Facebook SDK's login activity.
        idle()
        val facebook = shadowOf(auth).nextStartedActivityForResult
        assertTrue(facebook.intent.component!!.className.startsWith("com.facebook."))
        // The request is read back from the started intent, so the token carries its application
        // id and the result matches the request the SDK is waiting for.
        val request = facebook.intent.getBundleExtra(FacebookLoginFragment.REQUEST_KEY)!!
            .getParcelable<LoginClient.Request>(FacebookLoginFragment.EXTRA_REQUEST)!!
        val token = AccessToken("fb-token-1", request.applicationId, "fb-user-1", listOf("email"), null, null,
            AccessTokenSource.WEB_VIEW, null, null, null)
        shadowOf(auth).receiveResult(facebook.intent, Activity.RESULT_OK,
            Intent().putExtra(FacebookLoginFragment.RESULT_KEY, LoginClient.Result.createTokenResult(request, token)))
        waitFor { auth.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(auth).resultCode)
        assertTrue(auth.localRepository.getAccessToken().isNotBlank())
        // Clearing the token makes the next AuthActivity start logged out and show LoginFragment
        // again.
        auth.localRepository.setAccessToken("")

        // Google (the sign-in stand-in): its ID token goes to the backend, which refuses an empty one
        auth = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        login = auth.supportFragmentManager.fragments.filterIsInstance<LoginFragment>().single()
        ShadowToast.reset()
        // An empty test account gives the empty ID token, and the refusal shows up as an error
        // toast while the activity stays open.
        GoogleSignIn.setTestAccount("")
        login.binding.viewGoogle.performClick()
        var google = shadowOf(auth).nextStartedActivityForResult
        shadowOf(auth).receiveResult(google.intent, Activity.RESULT_OK, Intent())
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(auth.getString(R.string.common_error_msg), ShadowToast.getTextOfLatestToast())
        assertFalse(auth.isFinishing)
        // Idling lets the error round finish before the second tap.
        idle()
        GoogleSignIn.setTestAccount("google-id-token-1")
        login.binding.viewGoogle.performClick()
        google = shadowOf(auth).nextStartedActivityForResult
        shadowOf(auth).receiveResult(google.intent, Activity.RESULT_OK, Intent())
        waitFor { auth.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(auth).resultCode)
        assertTrue(auth.localRepository.getAccessToken().isNotBlank())
        // Setting the test account back to null keeps it from affecting later tests.
        GoogleSignIn.setTestAccount(null)
    }

    private fun account(): Pair<AuthActivity, AccountInfoFragment> {
        val auth = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        val info = auth.supportFragmentManager.fragments.filterIsInstance<AccountInfoFragment>().single()
        // The user loads asynchronously, so the fragment's user stays null until the profile call
        // returns.
        waitFor { info.user != null }
        return auth to info
    }

    private fun confirm(info: AccountInfoFragment) {
        idle()
        // The confirm dialog is shown in the account fragment's child fragment manager.
        val dialog = info.childFragmentManager.fragments.filterIsInstance<ConfirmDialogFragment>().single()
        dialog.requireView().findViewById<View>(R.id.btnAllow)!!.performClick()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    @Test
    fun accountIsEditedLoggedOutAndDeleted() {
        login("owner@example.com")
        TestBackend.server.expireAccessTokens() // the profile call gets a 401, refreshes and retries
        var (auth, info) = account()
        assertEquals("owner@example.com", info.binding.edtEmail.text.toString())
        // a new name and a picked avatar are saved to the backend
        info.binding.edtName.setText("Road Runner")
        info.binding.tvChangeAvatar.performClick()
        // A 64-byte file in the cache directory is returned as the picked image's file Uri.
        val picked = File(auth.cacheDir, "me.png").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        val pick = shadowOf(auth).nextStartedActivityForResult
        shadowOf(auth).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        idle()
        // Picking an avatar enables Save.
        assertTrue(info.binding.tvSave.isEnabled)
        info.binding.tvSave.performClick()
        // Save becomes disabled again once the backend has accepted the change.
        waitFor { !info.binding.tvSave.isEnabled }
        // A new screen reads the profile from the backend, so the name and the uploaded avatar
        // path under /uploads/ prove the save.
        account().second.let {
            assertEquals("Road Runner", it.binding.edtName.text.toString())
            assertTrue(it.user!!.avatar!!.src!!.startsWith("/uploads/"))
        }
        // log out clears the tokens
        idle()
        info.binding.btnLogOut.performClick()
        confirm(info)
        waitFor { auth.isFinishing }
        // Logging out leaves the access token empty.
        assertEquals("", auth.localRepository.getAccessToken())
        // log in again: the same account; delete it
        login("owner@example.com")
        // The destructured pair replaces auth and info, so later clicks and checks go to the new
        // screen.
        account().let { (a, i) -> auth = a; info = i }
        assertEquals("Road Runner", info.binding.edtName.text.toString())
        info.binding.btnDeleteAccount.performClick()
        confirm(info)
        waitFor { auth.isFinishing }
        assertEquals("", auth.localRepository.getAccessToken())
        login("owner@example.com")
        account().let { (a, i) -> auth = a; info = i }
        // After the delete, logging in with the same email gives a fresh account without the saved
        // name.
        assertNotEquals("Road Runner", info.binding.edtName.text.toString())
        // a save the backend refuses (the account was deleted meanwhile on another device) is shown
        val gone = URL(TestBackend.server.baseUrl() + "/api/v1/users/me").openConnection() as HttpURLConnection
        gone.requestMethod = "DELETE"
        gone.setRequestProperty("Authorization", "Bearer " + auth.localRepository.getAccessToken())
        assertEquals(200, gone.responseCode)
        ShadowToast.reset()
        info.binding.edtName.setText("Road Runner")
        info.binding.tvSave.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(auth.getString(R.string.common_error_msg), ShadowToast.getTextOfLatestToast())
        // A refused save leaves Save enabled so it can be tried again.
        assertTrue(info.binding.tvSave.isEnabled)
    }
}
