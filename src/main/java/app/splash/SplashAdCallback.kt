/*
 * Each call passes the activity it was built with to startNavigation, always with false as the
 * second argument.
 */
package app.splash

import com.valmetor.mydmv.android.ui.splash.SplashActivity

/** Runs when the splash's app-open ad is over (or none showed): the splash routes the user on. */
class SplashAdCallback(val activity: SplashActivity) : () -> Unit {
    override fun invoke() {
        SplashActivity.startNavigation(activity, false)
    }
}
