/*
 * On click, this handler reopens ReminderExamFragment's date picker through showDatePicker and
 * does not dismiss anything.
 */
package app.reminder.listeners

import android.view.View
import com.valmetor.mydmv.android.ui.reminder.ReminderExamFragment

class ReminderSettingsCancelLambda(private val fragment: ReminderExamFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.showDatePicker()
    }
}
