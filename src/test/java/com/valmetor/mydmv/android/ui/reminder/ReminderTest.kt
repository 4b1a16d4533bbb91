/*
 * Robolectric tests of the exam reminder. ReminderExamActivity hosts an edit fragment when it is
 * opened plainly or from Settings, and an onboarding fragment when its intent carries
 * EXTRA_OPEN_FROM_ONBOARDING. Each test turns the reminder on through the switch and sets an exam
 * time, either by picking it or by writing it to prefs. It then reads the scheduled alarms through
 * the kit's alarms helper as triples of request code, days before the exam and trigger time.
 * KEY_SHOW_ALERT and KEY_TEST_REMINDER in the shared prefs carry the state, so tests switch off,
 * commit a new time and switch on again to get a fresh schedule.
 */
package com.valmetor.mydmv.android.ui.reminder

import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.app.DatePickerDialog
import android.app.NotificationManager
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import com.valmetor.mydmv.android.R
import com.valmetor.mydmv.android.TestBackend
import com.valmetor.mydmv.android.ui.main.MainActivity
import com.valmetor.mydmv.android.ui.onboarding.OnboardTestKit
import com.valmetor.mydmv.android.ui.onboarding.OnboardTestKit.alarms
import com.valmetor.mydmv.android.ui.onboarding.OnboardTestKit.app
import com.valmetor.mydmv.android.ui.onboarding.OnboardTestKit.find
import com.valmetor.mydmv.android.ui.onboarding.OnboardTestKit.prefs
import com.valmetor.mydmv.android.ui.onboarding.OnboardTestKit.settle
import com.valmetor.mydmv.android.ui.paywall.PaywallActivity
import com.valmetor.mydmv.android.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import settings.SettingFragment
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class ReminderTest {
    companion object {
        /**
         * Reading TestBackend.server once before any test of the class makes whatever setup that
         * access does happen before the first activity starts.
         */
        @BeforeClass @JvmStatic fun backend() { TestBackend.server }
        /**
         * One day in milliseconds, 24 × 60 × 60 × 1000 = 86,400,000; days left and alarm times are
         * measured in it.
         */
        const val DAY = 86_400_000L
    }

    /**
     * With the onboarding extra the activity shows ReminderExamFragment; without it, as in the
     * other tests, it shows ReminderEditExamFragment.
     */
    private fun onboardingReminder() = Robolectric.buildActivity(ReminderExamActivity::class.java,
        Intent(app, ReminderExamActivity::class.java).putExtra("EXTRA_OPEN_FROM_ONBOARDING", true)).setup().get()

    /** From Settings: set an exam date, its alarm posts the notification that opens the splash, delete clears it all. */
    /** Answers the date picker, then the time picker, that a tap on the date opens. */
    private fun pickExamDate(exam: Calendar) {
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(exam[Calendar.YEAR], exam[Calendar.MONTH], exam[Calendar.DAY_OF_MONTH]) }
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The time picker is looked up as the latest dialog, so the follow-up to the date answer
        // must have run first.
        settle()
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply { updateTime(exam[Calendar.HOUR_OF_DAY], exam[Calendar.MINUTE]) }
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Lets the screen store the picked time and reschedule before the caller reads prefs or
        // alarms.
        settle()
    }

    @Test
    fun editExamDateNotifyAndDelete() {
        val main = OnboardTestKit.returningUserMain()
        // The Settings row starts ReminderExamActivity; building it from that started intent keeps
        // whatever extras Settings put on it.
        main.find<SettingFragment>().binding.llChangeExamDate.performClick()
        val activity = Robolectric.buildActivity(ReminderExamActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val fragment = activity.find<ReminderEditExamFragment>()
        // switched on through the notification prompt, then back from the exact-alarm settings
        fragment.binding.btnSwitch.performClick()
        // The switch asks for POST_NOTIFICATIONS; the grant is set on the shadow application
        // before the result is delivered, so a later permission check agrees with it.
        val request = shadowOf(activity).lastRequestedPermission
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        // After the grant the screen starts an activity for result; answering it with RESULT_OK
        // completes the switch-on.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        assertTrue(prefs.getBoolean("KEY_SHOW_ALERT", false))

        fragment.binding.tvPickDate.performClick()
        // Ten days ahead is past the 7-day mark, so all three alarms are expected.
        val exam = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 10) }
        pickExamDate(exam)
        // The time picker holds only hours and minutes, so the seconds and milliseconds of exam
        // are lost; a one-minute tolerance covers that.
        assertEquals(exam.timeInMillis.toDouble(), prefs.getLong("KEY_TEST_REMINDER", 0).toDouble(), 60_000.0)
        val scheduled = alarms(activity)
        // Request codes 0, 1 and 2 belong to the 1-, 3- and 7-day alarms.
        assertEquals(listOf(0 to 1, 1 to 3, 2 to 7), scheduled.map { it.first to it.second })
        // The 7-day alarm fires at the exam minus 7 × DAY, here about 3 days from now.
        assertEquals((exam.timeInMillis - 7 * DAY).toDouble(), scheduled[2].third.toDouble(), 60_000.0)

        // Sends the PendingIntent with request code 2 at once instead of advancing the clock, so
        // the 7-day reminder is posted.
        shadowOf(activity.getSystemService(AlarmManager::class.java)).scheduledAlarms.first { shadowOf(it.operation).requestCode == 2 }.operation!!.send()
        settle()
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("fcm_default_channel", notification.channelId)
        // The text is formatted with 7, the days of the alarm just sent.
        assertEquals(app.getString(R.string.reminder_driver_exam_desc, 7), shadowOf(notification).contentText)
        assertEquals(SplashActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component?.className)

        fragment.binding.tvDeleteExam.performClick()
        assertTrue(alarms(activity).isEmpty())
        assertFalse(prefs.getBoolean("KEY_SHOW_ALERT", true))
        // After delete, no stored exam time lies in the future.
        assertTrue(prefs.getLong("KEY_TEST_REMINDER", 0) <= System.currentTimeMillis())
        assertTrue(activity.isFinishing)
    }

    /** The rule both reminder screens follow: <1 day none; 1-2 days the 1-day alarm; 3-6 days also 3; 7+ days also 7. */
    @Test
    fun alarmsFollowDaysLeft() {
        // Granted up front, so turning the switch on in the loop needs no permission answer.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val edit = Robolectric.buildActivity(ReminderExamActivity::class.java).setup().get()
        val onboarding = onboardingReminder()
        val screens = listOf(edit to edit.find<ReminderEditExamFragment>().binding.btnSwitch,
            onboarding to onboarding.find<ReminderExamFragment>().binding.btnSwitch)
        // Each boundary is tried one minute either side: DAY − 60,000 ms gives no alarm, DAY +
        // 60,000 ms gives the 1-day alarm, and 3 × DAY + 60,000 ms adds the 3-day one.
        val cases = mapOf(DAY - 60_000 to listOf(), DAY + 60_000 to listOf(0 to 1), 3 * DAY - 60_000 to listOf(0 to 1),
            3 * DAY + 60_000 to listOf(0 to 1, 1 to 3), 7 * DAY - 60_000 to listOf(0 to 1, 1 to 3), 7 * DAY + 60_000 to listOf(0 to 1, 1 to 3, 2 to 7))
        for ((activity, switch) in screens) for ((left, expected) in cases) {
            // Off, then commit the new exam time, then on: the screen schedules from the value
            // written synchronously just before.
            switch.isChecked = false
            prefs.edit().putLong("KEY_TEST_REMINDER", System.currentTimeMillis() + left).commit()
            switch.isChecked = true
            // The message names the fragment and the minutes left; for example, 3 × DAY + 60,000
            // ms reads as 4321 min.
            assertEquals("${activity.find<androidx.fragment.app.Fragment>()} ${left / 60_000} min", expected, alarms(activity).map { it.first to it.second })
        }
    }

    /** Moving the exam nearer (9 days to 2) on either reminder screen leaves only the 1-day alarm, not the 3- and 7-day ones of the old date. */
    @Test
    fun nearerExamLeavesOnlyItsAlarms() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val edit = Robolectric.buildActivity(ReminderExamActivity::class.java).setup().get()
        val onboarding = onboardingReminder()
        // Each pair holds the screen's switch and its date field.
        for ((activity, b) in listOf(edit to edit.find<ReminderEditExamFragment>().binding.run { btnSwitch to tvPickDate },
                onboarding to onboarding.find<ReminderExamFragment>().binding.run { btnSwitch to tvPickDate })) {
            b.first.isChecked = false
            // Nine days out schedules all three alarms, as the next check confirms.
            prefs.edit().putLong("KEY_TEST_REMINDER", System.currentTimeMillis() + 9 * DAY).commit()
            b.first.isChecked = true
            assertEquals(3, alarms(activity).size)
            b.second.performClick()
            // Two days and five minutes ahead stays between the 1- and 3-day marks after the
            // picker drops seconds, so only the 1-day alarm should remain.
            val exam = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 2); add(Calendar.MINUTE, 5) }
            pickExamDate(exam)
            assertEquals(listOf(0 to 1), alarms(activity).map { it.first to it.second })
        }
    }

    /** Onboarding: continue without a date asks for one; a denied notification permission turns the switch off; skip turns the reminder off and goes through the paywall to the main screen. */
    @Test
    fun onboardingContinueWithoutDateAndSkip() {
        // The splash runs first and the activity it starts is taken off the queue without being
        // followed; the reminder screen is then built directly.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        settle()
        shadowOf(splash).nextStartedActivity
        val activity = onboardingReminder()
        val fragment = activity.find<ReminderExamFragment>()
        // With no exam date, continue opens the date picker and starts nothing.
        fragment.binding.btnContinue.performClick()
        settle()
        assertTrue(ShadowDialog.getLatestDialog() is DatePickerDialog)
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        ShadowDialog.getLatestDialog().dismiss()

        fragment.binding.btnSwitch.performClick()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions.single())
        // The denial leaves the switch off and disabled, and no alarm is scheduled.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        settle()
        assertFalse(fragment.binding.btnSwitch.isChecked || fragment.binding.btnSwitch.isEnabled)
        assertTrue(alarms(activity).isEmpty())

        // Set to true first, so the check after skip proves that skip writes false.
        prefs.edit().putBoolean("KEY_SHOW_ALERT", true).commit()
        fragment.binding.tvSkip.performClick()
        settle()
        assertFalse(prefs.getBoolean("KEY_SHOW_ALERT", true))
        val paywallIntent = shadowOf(activity).nextStartedActivity
        // The paywall is told it was opened from onboarding.
        assertEquals("onboarding", paywallIntent.getStringExtra("open_from_screen"))
        val paywall = Robolectric.buildActivity(PaywallActivity::class.java, paywallIntent).setup().get()
        // Closing that paywall leads on to the main screen.
        paywall.findViewById<View>(R.id.imgClose).performClick()
        settle()
        assertEquals(MainActivity::class.java.name, shadowOf(paywall).nextStartedActivity.component?.className)
    }
}
