package app.splash

import sc.c_2
import sc.f_2

/**
 * A form error always reports consent as false, whatever the error holds.
 */
class ConsentDeniedCallback(val onConsentStatus: (Boolean) -> Unit) : c_2.a_2 {
    override fun a(formError: f_2) {
        onConsentStatus(false)
    }
}
