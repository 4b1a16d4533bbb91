/*
 * Click handler that opens TestHistoryActivity for a result through the fragment's
 * vehicleLauncher, using the fragment's required activity.
 */
package settings

import android.view.View
import app.ui.launchForResult
import com.valmetor.mydmv.android.ui.test.history.TestHistoryActivity

class TestHistoryClickListener(private val fragment: SettingFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        launchForResult(fragment.vehicleLauncher, fragment.requireActivity(), TestHistoryActivity::class.java)
    }
}
