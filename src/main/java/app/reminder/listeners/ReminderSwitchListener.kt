/*
 * Switch listener for ReminderEditExamFragment that makes turning reminders on depend on
 * notification permission. Without permission it either opens the system notification settings or
 * asks at runtime. Otherwise it schedules or cancels the three alarms and stores the state in the
 * view model, unless the fragment is changing the switch itself.
 */
package app.reminder.listeners

import android.Manifest
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.widget.CompoundButton
import app.dialog.AlarmHelper
import com.valmetor.mydmv.android.ui.reminder.ReminderEditExamFragment

class ReminderSwitchListener(
    private val fragment: ReminderEditExamFragment
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(compoundButton: CompoundButton?, isEnabled: Boolean) {
        when {
            // This branch is checked first, so turning the switch on without permission never
            // schedules alarms or updates the view model.
            isEnabled && !fragment.hasNotificationPermission() -> {
                // When the fragment host reports it, open the app's notification settings instead
                if (fragment.shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                    // Unchecking the switch here calls this listener again with false; if
                    // isUpdatingSwitch is false, that call cancels the alarms and stores the
                    // disabled state.
                    fragment.binding.btnSwitch.isChecked = false
                    val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .putExtra(
                            Settings.EXTRA_APP_PACKAGE,
                            fragment.requireContext().packageName
                        )
                    // The result of the settings screen comes back through alarmSetWithPermission,
                    // an activity result launcher held by the fragment.
                    fragment.alarmSetWithPermission.launch(intent)
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !fragment.hasNotificationPermission()) {
                    fragment.requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }

            // isUpdatingSwitch lets the fragment set the switch in code without scheduling,
            // cancelling or writing to the view model.
            !fragment.isUpdatingSwitch -> {
                if (isEnabled) {
                    fragment.scheduleReminders()
                } else {
                    AlarmHelper.run {
                        cancelReminder(fragment.requireContext(), 0)
                        cancelReminder(fragment.requireContext(), 1)
                        cancelReminder(fragment.requireContext(), 2)
                    }
                }
                // The flag is written after the alarms change, so the stored state matches the
                // switch.
                fragment.viewModel.setReminderEnabled(isEnabled)
            }
        }
    }
}
