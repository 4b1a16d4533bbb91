/*
 * Bundle initializer that stores 1 under the "support_type" key.
 */
package settings

import android.os.Bundle

object SupportTypeOneInitializer : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putInt("support_type", 1)
    }
}
