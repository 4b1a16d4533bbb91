/*
 * Serves two roles over one untyped target. As a result callback it treats target as a
 * SettingFragment and switches the main activity to the test tab on RESULT_OK (-1). As a success
 * listener it treats target as a function and forwards the value to it.
 */
package mainscreen

import com.valmetor.mydmv.android.ui.main.MainActivity
import settings.SettingFragment
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.android.gms.tasks.OnSuccessListener

class TestTabResultListener(val target: Any) : ActivityResultCallback<ActivityResult>, OnSuccessListener<Any?> {
    override fun onActivityResult(value: ActivityResult) {
        val fragment = target as SettingFragment
        val result = value as ActivityResult
        if (result.resultCode == -1) {
            val activity = fragment.activity
            if (activity is MainActivity) {
                activity.binding.tabLayout.selectTab(activity.binding.tabLayout.getTabAt(TabType.TEST.ordinal), true)
            }
        }
    }

    override fun onSuccess(value: Any?) {
        (target as (Any?) -> Unit).invoke(value)
    }
}
