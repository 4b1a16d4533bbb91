/*
 * Date-picker callback for ReminderEditExamFragment: it writes the chosen day into the fragment's
 * selectedDate and then opens a 24-hour time picker, whose result goes to ReminderTimeListener.
 * The date is stored before the time is picked, so until then the calendar holds the new day with
 * its old hour and minute.
 */
package app.reminder.listeners

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.widget.DatePicker
import com.valmetor.mydmv.android.ui.reminder.ReminderEditExamFragment
import java.util.Calendar

class ReminderDateListener(
    private val fragment: ReminderEditExamFragment
) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(
        view: DatePicker?,
        year: Int,
        monthOfYear: Int,
        dayOfMonth: Int
    ) {
        // apply changes the Calendar that selectedDate returns, so the new day stays set even if
        // the time dialog is cancelled; when selectedDate is null nothing is set.
        val calendar = fragment.selectedDate.apply {
            this?.set(Calendar.YEAR, year)
            this?.set(Calendar.MONTH, monthOfYear)
            this?.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        }

        // The picker starts at the calendar's current hour and minute, or at 00:00 when
        // selectedDate is null; the final true selects the 24-hour view.
        val timePickerDialog = TimePickerDialog(
            fragment.requireContext(),
            ReminderTimeListener(fragment),
            calendar?.get(Calendar.HOUR_OF_DAY) ?: 0,
            calendar?.get(Calendar.MINUTE) ?: 0,
            true
        )

        timePickerDialog.show()
    }
}
