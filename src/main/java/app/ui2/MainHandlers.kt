/*
 * Builds an async Handler on the main looper, choosing how by platform level. When the object is
 * first used, it tries once to make a MainHandlerContext from that handler.
 */
package app.ui2

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainHandlers {
    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // Tries to build a context for the main looper; a failure is swallowed.
        runCatching {
            MainHandlerContext(createMainHandler(Looper.getMainLooper()), null, false)
        }.getOrNull()
    }

    fun createMainHandler(mainLooper: Looper): Handler {
        // From API 28, Handler.createAsync is called by reflection. Reflection errors here are not
        // caught in this method.
        return if (Build.VERSION.SDK_INT >= 28) {
            Handler::class.java.getDeclaredMethod("createAsync",
                Looper::class.java).invoke(null, mainLooper)
                    as Handler
        } else {
            // Below API 28, the three-argument constructor is used with async set to true. Only
            // NoSuchMethodException falls back to the plain constructor.
            try {
                val kClass = Handler::class.java
                kClass.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.java
                ).newInstance(
                    mainLooper, null, true
                ) as Handler
            } catch (e: NoSuchMethodException) {
                // Hidden constructor absent. Fall back to non-async constructor.
                Handler(mainLooper)
            }
        }
    }
}
