package app.reminder.listeners

import android.widget.TimePicker
import android.app.TimePickerDialog
import com.valmetor.mydmv.android.ui.reminder.ReminderEditExamFragment
import com.valmetor.mydmv.android.ui.reminder.ReminderStatusLiveData
import app.ui.TextUtils2
import java.util.Calendar

/**
 * Time-picker callback for ReminderEditExamFragment that sets the hour and minute on selectedDate,
 * shows and saves the result, then logs the event, marks the status as changed and reschedules the
 * reminders if the switch is on.
 */
class ReminderTimeListener(
    private val fragment: ReminderEditExamFragment
) : TimePickerDialog.OnTimeSetListener {
    override fun onTimeSet(
        view: TimePicker?,
        hourOfDay: Int,
        minute: Int
    ) {
        // apply changes the Calendar that selectedDate returns; when it is null, the display and
        // the view model are left as they were.
        val calendar = fragment.selectedDate
            .apply {
                this?.set(Calendar.HOUR_OF_DAY, hourOfDay)
                this?.set(Calendar.MINUTE, minute)
            }

        calendar?.let {
            fragment.binding.tvDate.text =
                TextUtils2.reformatDate(it.time.toString(), "dd MMM HH:mm")
            fragment.viewModel.setReminderTime(it.time.time)
        }

        // The event is logged and the status is set to true even when selectedDate is null.
        fragment.analyticsTracker?.logEvent2("fba_reminder_create")
        ReminderStatusLiveData.getInstance().value = true

        // When the switch is off, the new time is saved but no alarms are scheduled.
        if (fragment.binding.btnSwitch.isChecked) {
            fragment.scheduleReminders()
        }
    }
}
