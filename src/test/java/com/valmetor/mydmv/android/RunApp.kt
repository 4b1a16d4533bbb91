/*
 * Walks the app from its launcher activity under Robolectric against a local backend, one activity
 * at a time. Each started intent is built and set up, the looper is settled, any paywall is
 * dismissed, and the next intent comes from the activity's or the application's shadow. The loop
 * ends when nothing more is started or after ten activities; the last activity's decor view is
 * then dumped as text and drawn to a PNG. The server is stopped in finally, so a failure on any
 * screen still releases it.
 */
package com.valmetor.mydmv.android

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import app.data.models.StateSave
import app.di.AppComponent
import backend.BackendServer
import com.valmetor.mydmv.android.ui.paywall.PaywallActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * Runs the app under Robolectric (its Android host here), outside the normal suite:
 *   mvn test -Dtest=RunApp
 * Starts the backend stand-in on 127.0.0.1 and points the app's hosts at it, launches the manifest's
 * launcher activity, follows the activities it starts, then prints the last screen's view tree with its
 * texts and writes target/run-app/<Activity>.png. The class name matches none of surefire's default includes.
 * With -Drunapp.returning the state (California) and licence (car) are saved first, as onboarding does, and a
 * paywall on the way is closed with its close button, so the run ends on the main screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RunApp {
    @Test
    fun run() {
        val server = BackendServer()
        val url = server.start()
        // Both the API host and the content host point at the same server URL.
        System.setProperty("mydmv.apiHost", url)
        System.setProperty("mydmv.contentHost", url)
        try {
            val app = RuntimeEnvironment.getApplication()
            if (System.getProperty("runapp.returning") != null) {
                val repo = AppComponent.provideLocalRepository((app as MyDMVApp).generatedComponent() as AppComponent)
                repo.saveState(StateSave("ca", "California", "CA", 3))
                repo.prefs.edit().putString("flutter.vehicle", "car").commit()
            }
            var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
            var activity: Activity? = null
            var steps = 0
            // steps++ < 10 caps the walk at ten activities, so screens that keep starting one
            // another cannot loop forever.
            while (intent != null && steps++ < 10) {
                @Suppress("UNCHECKED_CAST")
                val cls = Class.forName(intent.component!!.className) as Class<Activity>
                println("start: ${cls.name}")
                activity = Robolectric.buildActivity(cls, intent).setup().get()
                settle()
                if (activity is PaywallActivity) {
                    activity.binding.imgClose.performClick()
                    settle()
                }
                // nextStartedActivity consumes the recorded intent. The application's shadow is
                // checked too, because activities started from the application context are
                // recorded there.
                intent = shadowOf(activity).nextStartedActivity ?: shadowOf(app).nextStartedActivity
            }
            // activity is non-null here whenever a launch intent existed, since the loop body then
            // ran at least once.
            val root = activity!!.window.decorView
            dump(root, 0)
            // A view that was never laid out has zero width or height, and createBitmap rejects
            // zero, so both sizes are raised to at least 1.
            val bmp = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bmp))
            // The file is named after the last activity, for example MainActivity.png for a
            // returning run.
            val out = File("target/run-app/${activity.javaClass.simpleName}.png").apply { parentFile.mkdirs() }
            out.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("screenshot: ${out.absolutePath} (${bmp.width}x${bmp.height})")
        } finally {
            server.stop()
        }
    }

    /** Lets the main looper and the app's background requests finish. */
    private fun settle() {
        // 30 rounds of 100 ms looper time plus 50 ms real sleep give about 3 s of looper time per
        // call.
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
    }

    private fun dump(v: View, depth: Int) {
        // Gone views and their whole subtree are skipped, while invisible ones are still printed.
        if (v.visibility == View.GONE) return
        // getResourceEntryName throws for ids that are not resource entries, so runCatching turns
        // that case into no id.
        val id = if (v.id != View.NO_ID) runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() else null
        val text = (v as? android.widget.TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        println("  ".repeat(depth) + v.javaClass.simpleName + (id?.let { " #$it" } ?: "") +
            " [${v.width}x${v.height}]" + text)
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), depth + 1)
    }
}
