/*
 * Click handler for ReminderEditExamFragment that passes a view click to the activity's back
 * dispatcher; it does nothing when the fragment has no activity.
 */
package app.reminder.listeners

import android.view.View
import com.valmetor.mydmv.android.ui.reminder.ReminderEditExamFragment

class ReminderBackLambda(private val fragment: ReminderEditExamFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
