/*
 * Shows an app-open ad for the manager's current activity, skipping null, splash and paywall
 * activities, with the class name as placement and a no-op completion action.
 */
package app.ads

import android.app.Activity
import com.valmetor.mydmv.android.ui.paywall.PaywallActivity
import com.valmetor.mydmv.android.ui.splash.SplashActivity

class AppOpenShowAdLambda(private val appOpenManager: AppOpenAdManager) {
    operator fun invoke() {
        val currentActivity = appOpenManager.activity
        if (currentActivity != null && currentActivity !is SplashActivity && currentActivity !is PaywallActivity) {
            appOpenManager.showAd(currentActivity::class.java.name, DoNothingAdAction.INSTANCE as () -> Unit)
        }
    }
}
