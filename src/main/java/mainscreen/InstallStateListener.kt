/*
 * Finishes an in-app update by asking the activity's update manager to complete it once the
 * install status reports a downloaded update.
 */
package mainscreen

import com.valmetor.mydmv.android.ui.main.MainActivity
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener

class InstallStateListener(val activity: MainActivity) : InstallStateUpdatedListener {
    override fun onStateUpdate(state: InstallState) {
        // 11: the update has been downloaded
        if (state.installStatus() == 11) {
            // Nothing happens if the activity has no appUpdateManager.
            activity.appUpdateManager?.completeUpdate()
        }
        state.installErrorCode()
    }
}
