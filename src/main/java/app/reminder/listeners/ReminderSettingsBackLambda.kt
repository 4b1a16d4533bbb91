/*
 * Click handler for ReminderExamFragment that passes a view click to the activity's back
 * dispatcher; it does nothing when the fragment has no activity.
 */
package app.reminder.listeners

import android.view.View
import com.valmetor.mydmv.android.ui.reminder.ReminderExamFragment

class ReminderSettingsBackLambda(private val fragment: ReminderExamFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
