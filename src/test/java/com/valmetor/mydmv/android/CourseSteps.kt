/*
 * Shared helpers for the course tests. returningUser puts the app into the state a returning user
 * reaches after the splash. The other helpers launch screens, run Room writes off the main thread,
 * and advance the Robolectric main looper with short real sleeps so background work and backend
 * replies can land. Call returningUser before launching screens, since they read the state,
 * licence and paywall flags it sets.
 */
package com.valmetor.mydmv.android

import android.app.Activity
import android.content.Intent
import android.os.Looper
import app.data.models.StateSave
import app.di.AppComponent
import app.dialog.LanguageManager
import app.network.flows.LocalRepository
import app.prefs.AppPrefs
import app.prefs.PrefKey
import com.android.billingclient.api.BillingClient
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.valmetor.mydmv.android.ui.paywall.PaywallFlags
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import kotlin.concurrent.thread

/** Steps shared by the course tests: the app as the splash leaves it for a returning user, screens and waiting. */
object CourseSteps {
    /** A user with [state] and [licence] chosen (no language: English), unpaid, with the bundled remote config (a free limit of 3 questions). */
    fun returningUser(state: String = "ca", licence: String = "car"): MyDMVApp {
        val app = RuntimeEnvironment.getApplication() as MyDMVApp
        val repo = repository(app)
        // Clearing LanguageManager.prefs leaves no language chosen, which the doc above takes as
        // English.
        LanguageManager.prefs = null
        // A fixed ANDROID_ID, so requests carry device-1 as the device id, the same value the data
        // layer tests use.
        android.provider.Settings.Secure.putString(app.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "device-1")
        repo.saveState(StateSave(state, state.uppercase()))
        repo.prefs.edit().putString("flutter.vehicle", licence).commit()
        // The app keeps the saved state in appComponent and the licence in cachedToken, so both
        // are copied from the repository after saving.
        app.appComponent = repo.getState()
        app.cachedToken = repo.getVehicle()
        AppPrefs.getInstance(app).remoteConfig =
            FirebaseRemoteConfig.getInstance().apply { setDefaultsAsync(R.xml.remote_config_defaults) }
        // Clearing the paywall preference and the ready flag leaves each test unpaid, whatever the
        // previous test did.
        AppPrefs.getInstance(app).put(PrefKey.SHOW_PAYWALL_ON_QUESTIONS, null)
        PaywallFlags.holder.get().ready = false
        BillingClient.clearPurchases()
        return app
    }

    fun repository(app: MyDMVApp): LocalRepository = AppComponent.provideLocalRepository(app.generatedComponent() as AppComponent)

    /** Runs a database write off the main thread, as Room requires. */
    fun inBackground(block: () -> Unit) = thread { block() }.join()

    /** Lets the main looper, Room and the requests to the backend stand-in finish. */
    fun settle(rounds: Int = 20) = repeat(rounds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // Each round idles 100 ms of looper time and sleeps 20 ms of real time, so the default 20
        // rounds advance 2 s of looper time.
        Thread.sleep(20)
    }

    /** Settles until [done] holds, for at most about 5 s. */
    fun settleUntil(done: () -> Boolean) {
        var rounds = 0
        // At most 50 single rounds; 50 × 100 ms of looper time gives the 5 s bound.
        while (!done() && rounds++ < 50) settle(1)
    }

    fun <T : Activity> launch(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent).setup().get().also { settle() }

    /** The next activity [from] started, if any. */
    fun started(from: Activity): Intent? =
        shadowOf(from).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
}
