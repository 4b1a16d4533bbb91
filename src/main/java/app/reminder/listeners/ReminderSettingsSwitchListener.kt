/*
 * Switch listener for ReminderExamFragment. On the first toggle it requests notification
 * permission where the platform needs it, and on every toggle it schedules or cancels the
 * reminders to match the switch.
 */
package app.reminder.listeners

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.widget.CompoundButton
import app.dialog.AlarmHelper
import com.valmetor.mydmv.android.ui.reminder.ReminderExamFragment
import androidx.core.content.ContextCompat

class ReminderSettingsSwitchListener(private val fragment: ReminderExamFragment) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(
        buttonView: CompoundButton?,
        isChecked: Boolean
    ) { // Check if notification permission is granted
        // The permission check runs only while reminderEnabled is false; the flag is set to true
        // below whether or not permission is granted, so later toggles skip the check.
        if (!fragment.reminderEnabled) {
            // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so no
            // request is made on older versions or when permission is already granted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(
                    fragment.requireContext(),
                    Manifest.permission.POST_NOTIFICATIONS
                )

            ) {
                // Request the notification permission
                fragment.resultLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
            fragment.reminderEnabled = true
        }
        // The permission result arrives later, so this step follows the switch state without
        // waiting for it; the observer's result callback cancels the alarms again if permission is
        // denied.
        if (!isChecked) {
            // Cancel any scheduled notifications
            AlarmHelper.run {
                cancelReminder(fragment.requireContext(), 0);
                cancelReminder(fragment.requireContext(), 1);
                cancelReminder(fragment.requireContext(), 2)
            }
        } else {
            fragment.scheduleReminders()
        }
    }
}
