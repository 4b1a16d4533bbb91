package app.splash

import app.ads.AppOpenAdManager
import com.valmetor.mydmv.android.MyDMVApp
import com.valmetor.mydmv.android.ui.splash.SplashActivity
import b9.a_2
import b9.b_2

/**
 * Starts the app-open ad manager once ad initialization completes; the application is passed as
 * null if it is not a MyDMVApp.
 */
class AdsInitListener(val activity: SplashActivity) : b_2 {
    override fun a(initializationStatus: a_2) {
        AppOpenAdManager(
            activity.application as? MyDMVApp
        )
    }
}
