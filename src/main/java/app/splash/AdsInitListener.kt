/*
 * Acts as the Mobile Ads initialization listener and, once the SDK reports completion, constructs
 * an AppOpenAdManager for the application.
 */
package app.splash

import app.ads.AppOpenAdManager
import com.valmetor.mydmv.android.MyDMVApp
import com.valmetor.mydmv.android.ui.splash.SplashActivity
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

class AdsInitListener(val activity: SplashActivity) : OnInitializationCompleteListener {
    override fun onInitializationComplete(initializationStatus: InitializationStatus) {
        // as? gives null when the application is not MyDMVApp.
        AppOpenAdManager(
            activity.application as? MyDMVApp
        )
    }
}
