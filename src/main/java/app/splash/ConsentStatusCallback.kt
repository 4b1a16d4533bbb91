package app.splash

import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError

/**
 * Runs the callback with the consent flag whatever the stored consent status, also when the form
 * failed to load or show, so the splash always goes on.
 */
class ConsentStatusCallback(
    val consentInfo: ConsentInformation,
    val onConsentStatus: (Boolean) -> Unit
) : ConsentForm.OnConsentFormDismissedListener {
    override fun onConsentFormDismissed(formError: FormError?) {
        val consentInformation = consentInfo
        onConsentStatus(consentInformation.canRequestAds())
    }
}
