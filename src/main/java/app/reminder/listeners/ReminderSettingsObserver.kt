package app.reminder.listeners

import android.os.Bundle
import app.dialog.AlarmHelper
import app.testhistory.ExamBundleWriter
import app.ui.paywall.PaywallBaseFragment
import app.ui.startActivitySlideRight
import com.valmetor.mydmv.android.ui.reminder.ReminderExamFragment
import com.valmetor.mydmv.android.ui.test.detail.TestExamDetailActivity
import com.valmetor.mydmv.android.ui.test.history.TestHistoryFragment
import androidx.fragment.app.FragmentResultListener
import androidx.activity.result.ActivityResultCallback

/**
 * Handles the fragment result of [TestHistoryFragment] and the notification
 * permission result of [ReminderExamFragment].
 */
class ReminderSettingsObserver(private val fragment: PaywallBaseFragment) :
    ActivityResultCallback<Boolean>, FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // The cast is unchecked and throws unless this observer was built with a
        // TestHistoryFragment; the fragment result path needs that type.
        val fragment = this.fragment as TestHistoryFragment
        val activity = fragment.activity
        if (activity != null) {
            startActivitySlideRight(
                activity,
                TestExamDetailActivity::class.java,
                ExamBundleWriter(fragment)
            )
        }
    }

    /**
     * Casts to ReminderExamFragment; the permission callback needs that type.
     */
    override fun onActivityResult(isGranted: Boolean) {
        val fragment = this.fragment as ReminderExamFragment
        if (!isGranted) { // Permission not granted, cancel the scheduled reminders and
            AlarmHelper.run {
                cancelReminder(fragment.requireContext(), 0);
                cancelReminder(fragment.requireContext(), 1);
                cancelReminder(fragment.requireContext(), 2)
            }
            // disable the switch
            fragment.binding.btnSwitch.isEnabled = false
        }
        // update the switch with the permission status
        fragment.binding.btnSwitch.isChecked = isGranted
        // update the fragment's view model with the new permission status
        fragment.reminderViewModel.setReminderEnabled(isGranted)
    }
}
