package app.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import app.lifecycle.DeferredAction
import com.valmetor.mydmv.android.R

/**
 * The app-wide "no connection" notice: shown at most once at a time, [isShowing] until the toast
 * has gone (a [DeferredAction] of any kind other than 0 or 1 clears it).
 */
class AppCache private constructor(private val context: Context) {
    var isShowing = false

    fun showNoConnection() {
        if (isShowing) return
        isShowing = true
        Toast.makeText(context, R.string.no_internet_connection, Toast.LENGTH_LONG).show()
        Handler(Looper.getMainLooper()).postDelayed(DeferredAction(this, 2), 3500L)
    }

    /** Forgets a notice still counted as showing, so the next one shows. */
    fun clear() {
        isShowing = false
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        private var instance: AppCache? = null

        @JvmStatic
        fun getInstance(context: Context): AppCache =
            instance ?: AppCache(context.applicationContext).also { instance = it }
    }
}
