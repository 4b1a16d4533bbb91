package app.splash

import com.valmetor.mydmv.android.ui.splash.SplashActivity
import g9.x0_2
import app.core.kd_2
import qa.a_2
import qa.f_2
import qa.k1_2
import qa.n0_2
import qa.q_2
import qa.u_2
import sc.c_2
import java.util.Objects

class ConsentFormLoader(
    val activity: SplashActivity,
    val consentInfo: c_2,
    val onConsentStatus: (Boolean) -> Unit
) : c_2.b_2 {
    override fun b() {
        val statusCallback = ConsentStatusCallback(consentInfo, onConsentStatus)
        // When the first check on the consent state passes, the status check runs at once and no
        // form is loaded.
        if (a_2.d(activity).e().a()) {
            statusCallback.a()
        } else {
            val consentManager = a_2.d(activity).f()
            n0_2.a()
            val consentRequestCallback = kd_2(activity, statusCallback)
            val consentLoadErrorCallback = x0_2(statusCallback)
            Objects.requireNonNull(consentManager)
            n0_2.a()
            // The form can be absent; in that case an error with code 3 goes to the load-error
            // callback instead of any request being built.
            val consentForm = consentManager.c.get() as u_2?
            if (consentForm == null) {
                consentLoadErrorCallback.c(k1_2(3, "No available form can be built.").a())
            } else {
                val consentRequestParametersBuilder = consentManager.a.a_6() as f_2
                // The form must be set on the builder before the request is built, or the request
                // is made without it.
                consentRequestParametersBuilder.x = consentForm
                (consentRequestParametersBuilder.a().b.a_6() as q_2)
                        .b(consentRequestCallback, consentLoadErrorCallback)
            }
        }
    }
}
