/*
 * Reacts to an activity result for a SettingFragment: on RESULT_OK it refreshes the MainActivity
 * banner, then updates the fragment's user info.
 */
package settings

import android.app.Activity.RESULT_OK
import androidx.fragment.app.FragmentActivity
import com.valmetor.mydmv.android.ui.base.BaseActivity
import com.valmetor.mydmv.android.ui.main.MainActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

// Shared callback class; owner is the captured receiver of whichever callback is invoked.
internal class CallbackAdapter(val owner: Any?) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(o: ActivityResult) {
        // Throws ClassCastException when owner is null or not a SettingFragment.
        val owner = owner as SettingFragment
        val activityResult = o as ActivityResult
        if (activityResult.resultCode == RESULT_OK) {
            val activity: FragmentActivity? = owner.activity
            // A host that is not a MainActivity gives null, so only the banner refresh is skipped.
            val baseActivity: BaseActivity? = activity as? MainActivity
            baseActivity?.onBannerRefresh()
            owner.updateUserInfo()
        }
    }
}
