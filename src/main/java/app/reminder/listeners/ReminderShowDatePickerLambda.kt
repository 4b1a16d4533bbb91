/*
 * Click handler that opens a date picker for ReminderEditExamFragment, starting at selectedDate
 * and sending the chosen date to ReminderDateListener.
 */
package app.reminder.listeners

import android.app.DatePickerDialog
import android.view.View
import com.valmetor.mydmv.android.ui.reminder.ReminderEditExamFragment
import java.util.Calendar

class ReminderShowDatePickerLambda(private val fragment: ReminderEditExamFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        // If selectedDate is null, the initial year, month and day all fall back to 0; setting
        // minDate to now stops past days from being picked.
        DatePickerDialog(
            fragment.requireContext(), ReminderDateListener(fragment), fragment.selectedDate?.get(
                Calendar.YEAR
            ) ?: 0, fragment.selectedDate?.get(Calendar.MONTH) ?: 0, fragment.selectedDate?.get(
                Calendar.DAY_OF_MONTH
            ) ?: 0
        ).apply { datePicker.minDate = System.currentTimeMillis() }.show()
    }
}
