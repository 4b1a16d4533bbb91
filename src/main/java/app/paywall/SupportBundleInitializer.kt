/*
 * Bundle filler for the slide-right helper that stores support_type as 2.
 */
package app.paywall

import android.os.Bundle

object SupportBundleInitializer : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putInt("support_type", 2)
    }
}
