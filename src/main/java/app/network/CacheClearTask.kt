/*
 * Runnable that clears the AppCache singleton for the stored context.
 */
package app.network

import android.content.Context
import app.dialog.AppCache

class CacheClearTask(private val appContext: Context) : Runnable {
    override fun run() {
        AppCache.getInstance(appContext).clear()
    }
}
