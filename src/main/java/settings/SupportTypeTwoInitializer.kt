/*
 * Bundle initializer that stores 2 under the "support_type" key.
 */
package settings

import android.os.Bundle

object SupportTypeTwoInitializer : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putInt("support_type", 2)
    }
}
