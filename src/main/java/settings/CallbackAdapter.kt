package settings

import android.app.Activity.RESULT_OK
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.valmetor.mydmv.android.ui.base.BaseActivity
import com.valmetor.mydmv.android.ui.main.MainActivity
import java.util.Objects
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

// Shared callback class; owner is the captured receiver of whichever callback is invoked.
internal class CallbackAdapter(val owner: Any?) : ActivityResultCallback<Any?>,
    be.a_2.a_3<Any?>,
    ab.h_2<Any?, Any?> {
    override fun c(o: Any?) {
        val owner = owner as SettingFragment
        val activityResult = o as ActivityResult
        // Refresh and close only on an OK result; any other result leaves the settings screen
        // open.
        if (activityResult.w == RESULT_OK) {
            val activity: FragmentActivity? = owner.activity
            // Only a MainActivity host is refreshed; other hosts are skipped by the safe cast.
            val baseActivity: BaseActivity? = activity as? MainActivity
            baseActivity?.refresh()
            owner.close()
        }
    }

    override fun a(provider: be.b_2<Any?>) {
        // This cast throws unless the adapter was built with a gd.c_2 owner.
        val owner = owner as gd.c_2
        Objects.requireNonNull(owner)
        Log.isLoggable("FirebaseCrashlytics", 3)
        owner.b.set(provider.get() as gd.a_2)
    }

    override fun b(o: Any?): ab.i_2<Any?> {
        val owner = owner as com.google.firebase.remoteconfig.internal.b_2.a_2
        // The cast throws unless the argument is an ne.f_2.
        o as ne.f_2
        return ab.l_2.e(owner)
    }
}
