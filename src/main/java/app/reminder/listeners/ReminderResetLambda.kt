/*
 * Reset handler for ReminderEditExamFragment: it marks the reminder status as changed, stores the
 * current time and a disabled state in the view model, cancels the alarms and then leaves the
 * screen.
 */
package app.reminder.listeners

import android.view.View
import app.dialog.AlarmHelper
import com.valmetor.mydmv.android.ui.reminder.ReminderEditExamFragment
import com.valmetor.mydmv.android.ui.reminder.ReminderStatusLiveData

class ReminderResetLambda(private val fragment: ReminderEditExamFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        // Sets the value synchronously, which LiveData allows only on the main thread, where click
        // handlers run.
        ReminderStatusLiveData.getInstance().value = true
        fragment.viewModel.setReminderTime(System.currentTimeMillis())
        fragment.viewModel.setReminderEnabled(false)
        // Cancels request ids 0, 1 and 2, the same three ids that the switch listeners in this
        // package cancel.
        AlarmHelper.run {
            cancelReminder(fragment.requireContext(), 0)
            cancelReminder(fragment.requireContext(), 1)
            cancelReminder(fragment.requireContext(), 2)
        }
        fragment.activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
