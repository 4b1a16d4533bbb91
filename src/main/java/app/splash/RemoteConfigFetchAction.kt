/*
 * Continues the splash once consent is known, making sure Firebase Remote Config is set up before
 * ads and navigation. A remote-config instance already held in AppPrefs skips setup; otherwise
 * settings and bundled defaults are applied and the ad step waits for fetch-and-activate. The ad
 * step may prefetch an interstitial, then navigates or shows an app-open ad, and only then
 * initializes Mobile Ads.
 */
package app.splash

import com.valmetor.mydmv.android.ui.splash.SplashActivity
import app.ads.InterstitialNewAds
import app.ads.AppOpenAdManager
import app.prefs.AppPrefs
import config.FetchCompleteListener
import app.prefs.PrefKey
import config.RemoteConfigSettingsInit
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import java.util.ArrayList
import java.util.Objects

class RemoteConfigFetchAction(val activity: SplashActivity) : (Boolean) -> Unit {
    override fun invoke(showTerms: Boolean) {
        val nextStep: () -> Unit = {
            val appPrefs: AppPrefs = AppPrefs.getInstance(activity.getApplicationContext())
            Objects.requireNonNull(appPrefs)

            val showNewInters = appPrefs.get(
                PrefKey.SHOW_NEW_INTERSTITIAL,
                Boolean::class.javaObjectType
            )

            if (showNewInters == true) {
                // Runs only for a stored true; a null or false flag skips the prefetch.
                InterstitialNewAds.factory.create(activity)
                    .fetchAds("Splash", activity.localRepository)
            }

            var first = activity.viewModel.localRepository.prefs.getBoolean(
                    "KEY_FIRST_OPEN_AOA",
                    true
                )
            if (first) {
                // The flag defaults to true, so the first run lands here; commit clears it
                // synchronously before navigating, so later runs show the app-open ad instead.
                val edit = activity.viewModel.localRepository.prefs.edit()
                edit.putBoolean("KEY_FIRST_OPEN_AOA", false)
                edit.commit()
                SplashActivity.startNavigation(activity, true)
            } else {
                AppOpenAdManager.getInstance(activity)
                    .showAd("Splash", activity.localRepository, SplashAdCallback(activity))
            }
        }

        // Runs nextStep before initializing the SDK and applying the test device IDs through
        // setRequestConfiguration.
        val mobileAdsInit: () -> Unit = {
            nextStep()
            MobileAds.initialize(activity, AdsInitListener(activity))

            val list: List<String> = listOf(
                "B66677A2C87DE00228352652DF7E3910",
                "8DE2CAC5ADA69A1C8A731C579FFEC137",
                "5EA5C1A4D3CEEE35588468AC77CB8345",
                "4D22A46230A55B7D0616ADEE38AFEB6E",
                "F4C5529726C25A08510E3684E564B93E",
                "38E2EDF7F4AB05F1B2663D562C2811DB",
                "4D22A46230A55B7D0616ADEE38AFEB6E",
                "41039AC3517542E969C180595ED9BD09",
                "645FB0A849884D4CCBFC1CA3D729AB9C",
                "CF3679CBE9C82F5311B895DA1B36220F",
                "41039AC3517542E969C180595ED9BD09",
                "CF3679CBE9C82F5311B895DA1B36220F"
            )

            val testDeviceIds = ArrayList<String>()
            testDeviceIds.clear()
            testDeviceIds.addAll(list)
            MobileAds.setRequestConfiguration(RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build())
        }
        val appPrefs: AppPrefs = AppPrefs.getInstance(activity)
        Objects.requireNonNull(appPrefs)

        // A held instance skips setup and fetch and runs the ad step at once.
        if (appPrefs.remoteConfig != null) {
            mobileAdsInit()
        } else {
            val remoteConfig = FirebaseRemoteConfig.getInstance()
            val builderInit = RemoteConfigSettingsInit
            val builder2 = FirebaseRemoteConfigSettings.Builder()
            // RemoteConfigSettingsInit fills the builder before it is built and applied.
            builderInit.invoke(builder2)
            remoteConfig.setConfigSettingsAsync(builder2.build())
            // Key/value pairs read from the bundled defaults XML
            remoteConfig.setDefaultsAsync(com.valmetor.mydmv.android.R.xml.remote_config_defaults)
            // The ad step is handed to FetchCompleteListener, registered for the task's
            // completion.
            remoteConfig.fetchAndActivate()
                .addOnCompleteListener(FetchCompleteListener(mobileAdsInit))
            // Stored as soon as the fetch starts, so a later invocation skips the fetch even while
            // this one is pending.
            appPrefs.remoteConfig = remoteConfig
        }
    }
}
