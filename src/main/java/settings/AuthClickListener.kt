/*
 * Click handler that opens AuthActivity for a result through the fragment's examDateLauncher,
 * using the fragment's required activity.
 */
package settings

import android.view.View
import app.ui.launchForResult
import com.valmetor.mydmv.android.ui.settings.auth.AuthActivity

class AuthClickListener(private val fragment: SettingFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        launchForResult(fragment.examDateLauncher, fragment.requireActivity(), AuthActivity::class.java)
    }
}
