/*
 * Tests the invite screen by changing the stored device id between openings. Each opening builds a
 * new activity, waits for the code text to fill, and returns the activity with its invite
 * fragment. One device's code is then redeemed from the other device's screen. Both codes must
 * therefore come from the same backend during one test, and the steps must run in this order.
 */
package com.valmetor.mydmv.android.ui.paywall.redeem

import android.content.Intent
import android.os.Looper
import android.view.View
import app.paywall.dialog.RedeemDialogFragment
import app.paywall.dialog.RedeemSuccessDialog
import com.valmetor.mydmv.android.R
import com.valmetor.mydmv.android.TestBackend
import com.valmetor.mydmv.android.ui.paywall.PaywallSettings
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
import java.time.Duration

/** The invite screen the settings tab opens: the device's own code, sharing it, redeeming another's. */
@RunWith(RobolectricTestRunner::class)
class InviteContainerActivityTest {
    companion object {
        /**
         * Touches TestBackend.server before any test, so its initialization is done before the
         * first code request.
         */
        @BeforeClass @JvmStatic fun backend() { TestBackend.server }
    }

    /**
     * This is the preferences file where the app's KEY_DEVICE_ID and KEY_REFERRAL_CODE are read in
     * this test; 0 is Context.MODE_PRIVATE.
     */
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("FlutterSharedPreferences", 0)

    /**
     * Runs up to 50 rounds of 200 ms looper time and 100 ms sleep, and returns as soon as check
     * holds. It never fails on timeout, so the assertions after it report the failure.
     */
    private fun waitFor(check: () -> Boolean) {
        for (i in 0 until 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            if (check()) return
            Thread.sleep(100)
        }
    }

    /** Opens the invite screen on the device [deviceId]; returns it once its code shows. */
    private fun open(deviceId: String): Pair<InviteContainerActivity, InviteFriendFragment> {
        // The id is committed before the activity is built, so the screen uses it when it asks for
        // its code.
        prefs.edit().putString("KEY_DEVICE_ID", deviceId).commit()
        val screen = Robolectric.buildActivity(InviteContainerActivity::class.java).setup().get()
        // single() throws if the screen holds no invite fragment or more than one.
        val invite = screen.supportFragmentManager.fragments.filterIsInstance<InviteFriendFragment>().single()
        waitFor { invite.binding.codeText.text.isNotEmpty() }
        return screen to invite
    }

    private fun redeem(screen: InviteContainerActivity, invite: InviteFriendFragment, code: String): RedeemDialogFragment {
        // Two seconds of looper time run before the click, so anything posted while the screen was
        // opening has run first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        invite.binding.btnRedeem.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // last() takes the newest redeem dialog, since this helper runs more than once on the same
        // screen.
        val dialog = screen.supportFragmentManager.fragments.filterIsInstance<RedeemDialogFragment>().last()
        dialog.requireView().findViewById<android.widget.EditText>(R.id.edtReferral)!!.setText(code)
        dialog.requireView().findViewById<View>(R.id.btnClaim)!!.performClick()
        return dialog
    }

    @Test
    fun ownCodeSharedAndFriendsCodeRedeemed() {
        // Cleared here so that a later true can only come from the accepted redeem.
        PaywallSettings.holder.get()?.ready = false
        val friendsCode = open("device-friend").second.binding.codeText.text.toString()
        val (screen, invite) = open("device-me")
        val myCode = invite.binding.codeText.text.toString()
        assertNotEquals(friendsCode, myCode)
        // the same code again on the next visit
        assertEquals(myCode, open("device-me").second.binding.codeText.text.toString())

        invite.binding.btnShare.performClick()
        // The share click starts a chooser. The intent it shares is its EXTRA_INTENT, and that
        // intent's text must contain the code.
        val share = shadowOf(screen).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getCharSequenceExtra(Intent.EXTRA_TEXT).toString().contains(myCode))

        // an unknown code is refused
        var dialog = redeem(screen, invite, "NOCODE")
        // tvValidate turning visible is how the dialog shows that a code was refused.
        waitFor { dialog.requireView().findViewById<View>(R.id.tvValidate)!!.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, dialog.requireView().findViewById<View>(R.id.tvValidate)!!.visibility)
        assertFalse(PaywallSettings.holder.get()!!.ready)
        dialog.dismiss()
        // the friend's code is accepted: premium settings on, the code kept
        dialog = redeem(screen, invite, friendsCode)
        // Acceptance shows RedeemSuccessDialog. After that, the premium settings holder is ready
        // and the code is kept under KEY_REFERRAL_CODE.
        waitFor { screen.supportFragmentManager.fragments.any { it is RedeemSuccessDialog } }
        assertTrue(PaywallSettings.holder.get()!!.ready)
        assertEquals(friendsCode, prefs.getString("KEY_REFERRAL_CODE", null))
    }
}
