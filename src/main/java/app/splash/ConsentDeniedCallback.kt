/*
 * Treats a failed consent-info update as consent not given by passing false to the callback.
 */
package app.splash

import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError

class ConsentDeniedCallback(val onConsentStatus: (Boolean) -> Unit) : ConsentInformation.OnConsentInfoUpdateFailureListener {
    override fun onConsentInfoUpdateFailure(formError: FormError) {
        onConsentStatus(false)
    }
}
