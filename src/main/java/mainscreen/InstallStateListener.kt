package mainscreen

import com.valmetor.mydmv.android.ui.main.MainActivity
import com.google.android.play.core.install.InstallState

class InstallStateListener(val activity: MainActivity) : oc.a_2 {
    override fun a(value: Any?) {
        val state = value as InstallState
        // 11: the update has been downloaded
        if (state.c() == 11) {
            activity.appUpdateManager?.c()
        }
        state.b()
    }
}
