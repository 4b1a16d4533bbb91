/*
 * The observed Boolean is ignored: each change just calls updateRemoveAdsVisibility, which decides
 * the visibility itself.
 */
package mainscreen

import androidx.lifecycle.Observer
import com.valmetor.mydmv.android.ui.main.MainActivity

/** Re-checks the remove-ads entry when the remove-ads purchase state changes. */
class PaywallRemoveAdsHandler(val activity: MainActivity) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        activity.updateRemoveAdsVisibility()
    }
}
