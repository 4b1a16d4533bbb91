/*
 * The emitted premium value is not read here; every change simply triggers
 * updateRemoveAdsVisibility on the main activity.
 */
package mainscreen

import androidx.lifecycle.Observer
import com.valmetor.mydmv.android.ui.main.MainActivity

/** Re-checks the remove-ads entry when the premium state changes. */
class PaywallStatusHandler(val activity: MainActivity) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        activity.updateRemoveAdsVisibility()
    }
}
