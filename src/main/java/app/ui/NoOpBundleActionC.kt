/*
 * Bundle action that leaves the given Bundle unchanged and adds nothing.
 */
package app.ui

import android.os.Bundle

object NoOpBundleActionC : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {

    }
}
