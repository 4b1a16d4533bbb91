/*
 * Time-picker callback that finishes the date and time on ReminderExamFragment's calendar. It then
 * shows that moment, saves it in the view model, logs a creation event and reschedules the
 * reminders when the switch is on.
 */
package app.reminder.listeners

import android.widget.TimePicker
import android.app.TimePickerDialog
import com.valmetor.mydmv.android.ui.reminder.ReminderExamFragment
import app.ui.TextUtils2
import java.util.Calendar

class ReminderSettingsTimeListener(private val fragment: ReminderExamFragment) :
    TimePickerDialog.OnTimeSetListener {
    override fun onTimeSet(
        view: TimePicker?,
        hourOfDay: Int,
        minute: Int
    ) {
        fragment.calendar
            .set(
                Calendar.HOUR_OF_DAY,
                hourOfDay
            )
        fragment.calendar
            .set(
                Calendar.MINUTE,
                minute
            )
        // The Date's toString text is given to reformatDate with the pattern dd MMM HH:mm for
        // display.
        fragment.binding.tvDate.text =
            TextUtils2.reformatDate(fragment.calendar.time.toString(), "dd MMM HH:mm")
        // skipChecked records that a date and time have been picked, so the save action goes on to
        // the paywall instead of reopening the picker.
        fragment.skipChecked = true
        // calendar.time.time is the moment in epoch milliseconds.
        fragment.reminderViewModel.setReminderTime(fragment.calendar.time.time)
        fragment.analyticsTracker?.logEvent2("fba_reminder_create")
        // When the switch is off, the new time is stored but no alarms are scheduled.
        if (fragment.binding.btnSwitch.isChecked) {
            fragment.scheduleReminders()
        }
    }
}
