/*
 * Routes one activity result to either the main activity or the settings fragment, chosen by the
 * integer kind, and applies the returned picks to that target.
 */
package mainscreen

import com.valmetor.mydmv.android.ui.main.MainActivity
import app.data.models.State
import settings.SettingFragment
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class MessagingResultListener(val target: Any, val kind: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(value: ActivityResult) {
        when (kind) {
            // Kind 0: state / vehicle picked for the main screen
            0 -> {
                val activity = target as MainActivity
                val result = value as ActivityResult
                // -1 is Activity.RESULT_OK, so canceled results leave the target untouched.
                if (result.resultCode == -1) {
                    val state = result.data?.getParcelableExtra<State>("state_selected")
                    if (state != null) {
                        activity.selectedState = state
                        activity.updateSelection()
                    }
                    // State and vehicle are checked independently, so a result that carries both
                    // calls updateSelection twice.
                    val vehicle = result.data?.getStringExtra("vehicle_selected")
                    if (vehicle != null) {
                        activity.selectedVehicle = vehicle
                        activity.updateSelection()
                    }
                }
            }
            else -> {
                // Any kind other than 0 expects target to be a SettingFragment, and the cast
                // throws if it is not.
                val fragment = target as SettingFragment
                val result = value as ActivityResult
                if (result.resultCode == -1) {
                    fragment.updateAccountSection()
                }
            }
        }
    }
}
