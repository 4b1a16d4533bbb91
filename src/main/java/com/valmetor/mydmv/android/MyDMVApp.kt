/*
 * Registers one lifecycle callback in onCreate that counts started activities and records the
 * resumed one, for every activity of the process. appComponent, cachedToken and credits are plain
 * in-memory values that start as null or 0 on each launch; nothing here sets them.
 */
package com.valmetor.mydmv.android

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.data.models.State

/**
 * The application: holds the state and licence chosen for this run and tracks the activity in front,
 * for the screens, ads and messages that read them.
 */
class MyDMVApp : Hilt_MyDMVApp() {

    /** The selected state; its id drives the content requests. */
    var appComponent: State? = null

    /** The selected licence (vehicle) id. */
    var cachedToken: String? = null

    /** The activity most recently resumed, null once it is destroyed. */
    @JvmField
    var currentActivity: Activity? = null

    /** How many of the app's activities are started; above 0 while the app is in front. */
    var counter: Int = 0

    /** Credits granted by the result screen's rating dialog during this run. */
    var credits: Int = 0

    override fun onCreate() {
        super.onCreate()
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {
                // When A opens B, B starts before A stops, so the count goes 1, 2, 1 and stays
                // above 0. It reaches 0 only once the last started activity stops.
                counter++
            }
            override fun onActivityResumed(activity: Activity) {
                currentActivity = activity
            }
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {
                counter--
            }
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {
                // If B resumed before A is destroyed, clearing unconditionally would drop B, so
                // only the activity still recorded is cleared.
                if (currentActivity === activity) currentActivity = null
            }
        })
    }
}
