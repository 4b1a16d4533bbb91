/*
 * Tests the unlock screen that course practice opens at the free limit. It uses the CourseSteps
 * helpers to set up a returning user, launch activities, settle and read the intents they start.
 * One test goes from the results shown on the screen to the missed-questions test, then through
 * the paywall's close offer to buying one lesson. The other shows that a premium user passes
 * straight through. Premium is read from PaywallFlags, which the second test sets by hand and
 * resets at its end.
 */
package com.valmetor.mydmv.android.ui.paywall.unlock

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import app.data.models.ExamType2
import com.android.billingclient.api.BillingClient
import com.valmetor.mydmv.android.CourseSteps.launch
import com.valmetor.mydmv.android.CourseSteps.returningUser
import com.valmetor.mydmv.android.CourseSteps.settle
import com.valmetor.mydmv.android.CourseSteps.started
import com.valmetor.mydmv.android.R
import com.valmetor.mydmv.android.TestBackend
import com.valmetor.mydmv.android.ui.courses.detail.CourseDetailActivity
import com.valmetor.mydmv.android.ui.paywall.PaywallActivity
import com.valmetor.mydmv.android.ui.paywall.PaywallFlags
import com.valmetor.mydmv.android.ui.test.detail.TestExamDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unlockdialog.UnlockCategoryDialog

@RunWith(RobolectricTestRunner::class)
class UnlockCategoryActivityTest {
    companion object {
        /**
         * Touches TestBackend.server before any test runs, so its initialization is not left to
         * the first screen.
         */
        @BeforeClass @JvmStatic fun backend() { TestBackend.server }
    }

    /** The unlock screen as the course practice opens it at the free limit. */
    private fun unlockScreen() = launch(UnlockCategoryActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), UnlockCategoryActivity::class.java).putExtra("percent_complete", 66)
            .putExtra("number_pass", 2).putExtra("number_fail", 1).putExtra("category_condition", "Rules of the Road"))

    /** Counts, missed questions to the test screen, unlock through the paywall to the one-lesson purchase. */
    @Test
    fun unlockScreenLeadsToMissedTestAndLessonPurchase() {
        // returningUser runs before launch, so the screens start with a user who has already
        // onboarded.
        returningUser()
        val unlock = unlockScreen()
        // The extras appear unchanged: 66 as "66%" and as the progress value, 2 passes and 1 fail.
        assertEquals("66%", unlock.findViewById<TextView>(R.id.tvPercentProgress).text.toString())
        assertEquals("2", unlock.findViewById<TextView>(R.id.tvPass).text.toString())
        assertEquals("1", unlock.findViewById<TextView>(R.id.tvFail).text.toString())
        assertEquals(66, unlock.findViewById<ProgressBar>(R.id.progressResult).progress)

        unlock.findViewById<View>(R.id.tvMissedQuestion).performClick()
        settle(5)
        // The !! makes the test fail here if the click started no activity.
        val missed = started(unlock)!!
        assertEquals(TestExamDetailActivity::class.java.name, missed.component!!.className)
        // The missed-questions screen receives the MISSED_TEST type id under id_type_exam.
        assertEquals(ExamType2.MISSED_TEST.id, missed.getIntExtra("id_type_exam", -1))

        unlock.findViewById<View>(R.id.btnUnlock).performClick()
        settle(5)
        val paywallIntent = started(unlock)!!
        assertEquals(PaywallActivity::class.java.name, paywallIntent.component!!.className)
        assertTrue(paywallIntent.getBooleanExtra("open_from_unlock", false))
        // The unlock screen stays open while the paywall is shown.
        assertFalse(unlock.isFinishing)

        // The one-lesson receipt's sender: closing the paywall offers the one lesson; its purchase goes back to the course screen
        val paywall = launch(PaywallActivity::class.java, paywallIntent)
        paywall.findViewById<View>(R.id.imgClose).performClick()
        settle(5)
        val dialog = paywall.supportFragmentManager.fragments.filterIsInstance<UnlockCategoryDialog>().single()
        // The purchase is added just before the click so that buying the lesson succeeds. Its
        // token is the one the course screen must get back.
        val purchase = BillingClient.addPurchase("com.valmetor.dmv.unlock.lesson", BillingClient.ProductType.INAPP)
        dialog.requireView().findViewById<View>(R.id.btnUnlock).performClick()
        settle()
        val back = started(paywall)!!
        assertEquals(CourseDetailActivity::class.java.name, back.component!!.className)
        // The course screen is told the category is unlocked and receives the purchase token,
        // while premium stays off.
        assertTrue(back.getBooleanExtra("status_unlock_category", false))
        assertEquals(purchase.purchaseToken, back.getStringExtra("token_purchase"))
        assertEquals(false, PaywallFlags.holder.get().ready)
    }

    /** With the premium already bought the unlock goes straight back with RESULT_OK. */
    @Test
    fun premiumUserUnlocksAtOnce() {
        returningUser()
        // Premium is set before the screen launches, so the unlock button finishes with RESULT_OK
        // instead of starting the paywall.
        PaywallFlags.holder.get().ready = true
        val unlock = unlockScreen()
        unlock.findViewById<View>(R.id.btnUnlock).performClick()
        settle(5)
        assertTrue(unlock.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(unlock).resultCode)
        // Set back to false so the premium flag set here does not carry into what runs next.
        PaywallFlags.holder.get().ready = false
    }
}
