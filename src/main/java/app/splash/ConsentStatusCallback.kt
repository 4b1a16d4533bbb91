package app.splash

import qa.m1_2
import sc.b_2
import sc.c_2

/**
 * Runs the callback with the consent flag only when the stored consent status is 1 or 3; any other
 * status produces no callback at all.
 */
class ConsentStatusCallback(
    val consentInfo: c_2,
    val onConsentStatus: (Boolean) -> Unit
) : b_2.a_2 {
    override fun a() {
        val consentInformation = consentInfo as m1_2
        // The stored consent status only counts while the consent data is usable, otherwise it reads as 0
        if ((if (!consentInformation.d()) 0 else consentInformation.a.b.getInt("consent_status", 0)) == 1 ||
            (if (consentInformation.d()) consentInformation.a.b.getInt("consent_status", 0) else 0) == 3
        ) {
            onConsentStatus(consentInformation.a())
        }
    }
}
