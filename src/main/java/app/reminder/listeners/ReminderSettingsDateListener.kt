/*
 * Date-picker callback for ReminderExamFragment that copies the picked year, month and day into
 * the fragment's calendar and then opens a 24-hour time picker handled by
 * ReminderSettingsTimeListener. Together the two listeners build one date and time on that shared
 * calendar field, which this listener changes before the time is chosen.
 */
package app.reminder.listeners

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.widget.DatePicker
import com.valmetor.mydmv.android.ui.reminder.ReminderExamFragment
import java.util.Calendar

class ReminderSettingsDateListener(
    private val fragment: ReminderExamFragment
) :
    DatePickerDialog.OnDateSetListener {
    override fun onDateSet(
        view: DatePicker?,
        year: Int,
        monthOfYear: Int,
        dayOfMonth: Int
    ) { // Create a new TimePickerDialog
        // monthOfYear is zero-based, like Calendar.MONTH, so it is set without adjustment; for
        // example, March arrives as 2.
        fragment.calendar.set(
            Calendar.YEAR,
            year
        )
        fragment.calendar.set(
            Calendar.MONTH,
            monthOfYear
        )
        fragment.calendar
            .set(
                Calendar.DAY_OF_MONTH,
                dayOfMonth
            )
        // The time picker opens at the calendar's current hour and minute, so the time set last
        // time is the default.
        val timePickerDialog = TimePickerDialog(
            fragment.requireContext(),
            ReminderSettingsTimeListener(fragment),
            fragment.calendar.get(Calendar.HOUR_OF_DAY),
            fragment.calendar.get(Calendar.MINUTE),
            true
        )
        timePickerDialog.show()
    }
}
