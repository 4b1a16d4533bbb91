/*
 * Routes the user after the splash: without a saved state or vehicle they go to onboarding,
 * otherwise the app is primed and the reopen paywall flow runs; the splash finishes either way.
 */
package app.splash

import app.ui.startActivitySimple
import com.valmetor.mydmv.android.MyDMVApp
import com.valmetor.mydmv.android.ui.main.MainActivity
import com.valmetor.mydmv.android.ui.onboarding.OnboardingActivity
import com.valmetor.mydmv.android.ui.paywall.PaywallLauncher
import com.valmetor.mydmv.android.ui.splash.SplashActivity
import kotlinx.coroutines.delay

suspend fun performActionSplash(activity: SplashActivity, showTerms: Boolean) {

    // Waits one second when showTerms is true.
    if (showTerms == true) {
        delay(1000L)
    }

    // Either value missing counts as a new user; first_open_date then records the current epoch
    // millis.
    if (activity.viewModel.localRepository.getState() == null || activity.viewModel.localRepository.getVehicle() == null) {
        val viewModel = activity.viewModel
        val currentTimeMillis = System.currentTimeMillis()
        val editor = viewModel.localRepository.prefs.edit()
        editor.putLong("first_open_date", currentTimeMillis)
        editor.commit()
        activity.startActivitySimple(OnboardingActivity::class.java)
    } else {
        // Skipped when the application is not MyDMVApp.
        val app = activity.application as? MyDMVApp
        if (app != null) {
            app.appComponent = activity.viewModel.localRepository.getState()
            app.cachedToken = activity.viewModel.localRepository.getVehicle()
        }

        activity.adManager?.logEvent2("DMV_reopen")
        // MainActivity is started only from onPurchased.
        activity.observer.startPurchase(
            conditionType = PaywallLauncher.Condition.REOPEN,
            onPurchased = {
                activity.startActivitySimple(MainActivity::class.java)
            }
        )
    }
    activity.finish()
}
