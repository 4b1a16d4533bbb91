/*
 * Bundle filler that marks the opened activity as launched from onboarding.
 */
package app.license

import android.os.Bundle

object OpenFromOnboardingExtra : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putBoolean(
            "EXTRA_OPEN_FROM_ONBOARDING",
            true
        )
    }
}
