/*
 * Bundle filler that stores support type 1 under "support_type".
 */
package app.paywall

import android.os.Bundle

object SupportTypeBundler : Function1<Bundle, Unit> {
    override fun invoke(bundle: Bundle) {
        bundle.putInt("support_type", 1)
    }
}
