package app.splash

import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError

/**
 * Runs the callback with the consent flag only when the stored consent status is 1 or 3; any other
 * status produces no callback at all.
 */
class ConsentStatusCallback(
    val consentInfo: ConsentInformation,
    val onConsentStatus: (Boolean) -> Unit
) : ConsentForm.OnConsentFormDismissedListener {
    override fun onConsentFormDismissed(formError: FormError?) {
        val consentInformation = consentInfo
        if (consentInformation.consentStatus == ConsentInformation.ConsentStatus.NOT_REQUIRED ||
            consentInformation.consentStatus == ConsentInformation.ConsentStatus.OBTAINED
        ) {
            onConsentStatus(consentInformation.canRequestAds())
        }
    }
}
