/*
 * Bundle action that adds no extras; used by launchForResult.
 */
package app.ui

import android.os.Bundle

object NoOpBundleActionB : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
    }
}
