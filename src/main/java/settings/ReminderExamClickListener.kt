/*
 * Click handler that starts ReminderExamActivity.
 */
package settings

import android.view.View
import app.ui.startActivitySimple
import com.valmetor.mydmv.android.ui.reminder.ReminderExamActivity

class ReminderExamClickListener(private val fragment: SettingFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        val companion = SettingFragment.Companion
        // getActivity returns null while the fragment is detached, and then the click does
        // nothing.
        fragment.getActivity()?.let {
            startActivitySimple(it, ReminderExamActivity::class.java)
        }
    }
}
