/*
 * Helpers that the onboarding tests share. They run the main looper in short steps until a
 * condition holds, and they give Robolectric's network an internet capability. They also walk
 * nested fragment managers to find a screen's fragment, read scheduled alarms as sortable triples,
 * and build a main screen for a user who has already onboarded. All of them go through the
 * Robolectric application and its FlutterSharedPreferences file, so what one helper writes is seen
 * by the activities that the others start.
 */
package com.valmetor.mydmv.android.ui.onboarding

import android.app.AlarmManager
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.data.models.State
import com.valmetor.mydmv.android.MyDMVApp
import com.valmetor.mydmv.android.ui.main.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

/** Shared steps of the onboarding, selection and reminder tests. */
object OnboardTestKit {
    /**
     * This is read on each access rather than stored, so every test gets the application
     * Robolectric created for it.
     */
    val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * Onboarding writes its choices to this preferences file, and returningUserMain seeds it with
     * the same keys.
     */
    val prefs get() = app.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE)

    /** Idles the main looper while the app's requests to the backend stand-in finish (max ~5 s). */
    fun settle(until: () -> Boolean = { false }) {
        // Each round runs 100 ms of looper time and then sleeps 50 ms of real time, so work on
        // other threads can post its results. The check runs only after a round's idle. With the
        // default check, which is always false, all 50 rounds always run.
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (until()) return
            Thread.sleep(50)
        }
    }

    /** Robolectric's network has no capabilities by default, which the screens read as offline. */
    fun online() {
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // The capabilities are attached to the current active network, which is the one a check of
        // activeNetwork reads.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /**
     * The walk is depth-first: each fragment comes before its own child manager's fragments, so a
     * fragment shown inside another is found too.
     */
    fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /**
     * Returns the first match in that order, and throws NoSuchElementException when the screen has
     * none.
     */
    inline fun <reified T : Fragment> FragmentActivity.find(): T = fragments(supportFragmentManager).filterIsInstance<T>().first()

    /** Alarms as (request code, KEY_DAY_LEFT, trigger time). */
    fun alarms(activity: FragmentActivity) = shadowOf(activity.getSystemService(AlarmManager::class.java)).scheduledAlarms
        .map { Triple(shadowOf(it.operation).requestCode, shadowOf(it.operation).savedIntent.getIntExtra("KEY_DAY_LEFT", -1), it.triggerAtTime) }
        .sortedBy { it.first }

    /** A returning user's main screen: state and licence stored as onboarding saves them, and set on the app as the splash does. */
    fun returningUserMain(): MainActivity {
        // Stores the same state JSON and vehicle keys that the onboarding test asserts after a
        // real run. It uses commit, so the values are written before the activity reads them.
        prefs.edit().putString("flutter.state", """{"_id":"tx","name":"Texas","code":"TX","difficulty":2}""")
            .putString("flutter.vehicle", "motorcycle").putString("flutter.vehicle.name", "Motorcycle").commit()
        (app as MyDMVApp).apply { appComponent = State("tx", "Texas", "TX", 2); cachedToken = "motorcycle" }
        // setup() runs create through resume, and settle then lets the screen's requests finish
        // before the caller inspects it.
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { settle() }
    }
}
