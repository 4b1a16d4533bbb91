/*
 * Bundle action that adds no extras; used by startActivitySimple.
 */
package app.ui

import android.os.Bundle

object NoOpBundleAction : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {}
}
