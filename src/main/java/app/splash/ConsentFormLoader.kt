package app.splash

import com.valmetor.mydmv.android.ui.splash.SplashActivity
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

class ConsentFormLoader(
    val activity: SplashActivity,
    val consentInfo: ConsentInformation,
    val onConsentStatus: (Boolean) -> Unit
) : ConsentInformation.OnConsentInfoUpdateSuccessListener {
    override fun onConsentInfoUpdateSuccess() {
        val statusCallback = ConsentStatusCallback(consentInfo, onConsentStatus)
        // A form is loaded and shown only when consent is required; the status check runs once it
        // is dismissed, or at once when no form is needed.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, statusCallback)
    }
}
