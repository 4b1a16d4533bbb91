/*
 * Drives a first-time user through the whole onboarding. Each activity is built from the intent
 * that the previous one recorded as started, the test clicks real views, and it settles the looper
 * between steps. At the end it checks what the flow stored in preferences and on the application
 * object, the reminder alarms it scheduled, and the analytics events it logged. The steps must
 * keep this order, because each next intent exists only after the previous screen's button was
 * clicked.
 */
package com.valmetor.mydmv.android.ui.onboarding

import android.Manifest
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.view.View
import app.license.SelectLicenseFragment
import app.stateselect.StateSelectFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.valmetor.mydmv.android.MyDMVApp
import com.valmetor.mydmv.android.R
import com.valmetor.mydmv.android.TestBackend
import com.valmetor.mydmv.android.ui.main.MainActivity
import com.valmetor.mydmv.android.ui.onboarding.OnboardTestKit.alarms
import com.valmetor.mydmv.android.ui.onboarding.OnboardTestKit.app
import com.valmetor.mydmv.android.ui.onboarding.OnboardTestKit.find
import com.valmetor.mydmv.android.ui.onboarding.OnboardTestKit.prefs
import com.valmetor.mydmv.android.ui.onboarding.OnboardTestKit.settle
import com.valmetor.mydmv.android.ui.paywall.PaywallActivity
import com.valmetor.mydmv.android.ui.reminder.ReminderExamActivity
import com.valmetor.mydmv.android.ui.reminder.ReminderExamFragment
import com.valmetor.mydmv.android.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class OnboardingFlowTest {
    companion object {
        /**
         * Touches TestBackend.server before any test runs, so its initialization is not left to
         * the first screen's request.
         */
        @BeforeClass @JvmStatic fun backend() { TestBackend.server }
    }

    /** A new user goes splash -> launch -> state -> licence -> exam date -> paywall -> main screen. */
    @Test
    fun newUserOnboardsToMainScreen() {
        // Without this call the screens read the network as offline.
        OnboardTestKit.online()
        // Events logged before this test are counted here and dropped at the end, so only this
        // flow's events are checked.
        val logged = FirebaseAnalytics.loggedEvents().size
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        settle()
        // The splash's started intent is fed to the onboarding activity, so the test follows
        // whatever the splash chose to open.
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        onboarding.findViewById<View>(R.id.btnSelectState).performClick()
        settle()

        val states = onboarding.find<StateSelectFragment>()
        // Waits, up to the settle limit, until the state list has loaded.
        settle { states.stateList.isNotEmpty() }
        assertEquals(listOf("California", "New York", "Texas"), states.stateList.map { it.name })
        // The search text uses mixed case. The click on row 0 expects the filtered list to show
        // Texas first, as the later Texas assertions require.
        states.binding.edtSearch.setText("tEx")
        settle()
        states.binding.recyclerViewState.getChildAt(0).performClick()
        states.binding.btnContinue.performClick()
        settle()

        val licences = onboarding.find<SelectLicenseFragment>()
        settle { licences.licenses.isNotEmpty() }
        // car is selected before any click, and clicking row 1 changes the choice to the
        // motorcycle licence asserted below.
        assertEquals("car", licences.vehicleSelected)
        licences.binding.recyclerViewLicense.getChildAt(1).performClick()
        licences.binding.btnContinue.performClick()
        settle()
        assertTrue(prefs.getString("flutter.state", "")!!.contains("\"_id\":\"tx\""))
        assertEquals("motorcycle", prefs.getString("flutter.vehicle", null))
        assertEquals("Motorcycle", prefs.getString("flutter.vehicle.name", null))
        assertEquals("Texas", (app as MyDMVApp).appComponent?.name)
        assertEquals("motorcycle", (app as MyDMVApp).cachedToken)

        // The licence step starts the reminder screen with a flag marking it as opened from
        // onboarding.
        val reminderIntent = shadowOf(onboarding).nextStartedActivity
        assertTrue(reminderIntent.getBooleanExtra("EXTRA_OPEN_FROM_ONBOARDING", false))
        val reminder = Robolectric.buildActivity(ReminderExamActivity::class.java, reminderIntent).setup().get()
        val fragment = reminder.find<ReminderExamFragment>()
        // Notification permission is granted before the switch is turned on, so enabling reminders
        // is not held up by a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        fragment.binding.btnSwitch.performClick()
        fragment.binding.tvPickDate.performClick()
        // The exam is set ten days ahead at 09:30, and the same time is entered in the time picker
        // below.
        val exam = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 10); set(Calendar.HOUR_OF_DAY, 9); set(Calendar.MINUTE, 30) }
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(exam[Calendar.YEAR], exam[Calendar.MONTH], exam[Calendar.DAY_OF_MONTH]) }
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply { updateTime(9, 30) }
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        // This is the number of milliseconds in a day. Request codes 0, 1 and 2 carry 1, 3 and 7
        // days left. For example, code 2 should fire at the exam time minus 7 × 86,400,000 ms. The
        // comparison allows one minute, because the exam calendar keeps the current seconds while
        // the picker sets only the hour and minute.
        val day = 86_400_000L
        val scheduled = alarms(reminder)
        assertEquals(listOf(0 to 1, 1 to 3, 2 to 7), scheduled.map { it.first to it.second })
        scheduled.forEach { assertEquals((exam.timeInMillis - it.second * day).toDouble(), it.third.toDouble(), 60_000.0) }

        fragment.binding.btnContinue.performClick()
        settle()
        // The continue button should have stored KEY_SHOW_ALERT as true before starting the
        // paywall.
        assertTrue(prefs.getBoolean("KEY_SHOW_ALERT", false))
        val paywallIntent = shadowOf(reminder).nextStartedActivity
        assertEquals(PaywallActivity::class.java.name, paywallIntent.component?.className)
        val paywall = Robolectric.buildActivity(PaywallActivity::class.java, paywallIntent).setup().get()
        // When the paywall was opened from onboarding, closing it starts the main screen and
        // finishes the paywall.
        paywall.findViewById<View>(R.id.imgClose).performClick()
        settle()
        assertEquals(MainActivity::class.java.name, shadowOf(paywall).nextStartedActivity.component?.className)
        assertTrue(paywall.isFinishing)
        // Each event becomes its name paired with its bundle's string values joined by commas.
        // With a single parameter this is just that value, e.g. DMV_state_select to Texas.
        val events = FirebaseAnalytics.loggedEvents().drop(logged).map { e -> e.first to e.second.keySet().joinToString { e.second.getString(it) ?: "" } }
        assertEquals(listOf("onboarding_state", "onboarding_license", "onboarding_paywall"), events.filter { it.first == "DMV_onboarding_view" }.map { it.second })
        assertTrue(events.containsAll(listOf("DMV_state_select" to "Texas", "DMV_license_select" to "Motorcycle")))
    }
}
