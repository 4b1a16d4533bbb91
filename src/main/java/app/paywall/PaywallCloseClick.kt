/*
 * Click handler that asks the held PaywallActivity to close its paywall, whichever view was
 * clicked.
 */
package app.paywall

import android.view.View
import com.valmetor.mydmv.android.ui.paywall.PaywallActivity

class PaywallCloseClick(private val activity: PaywallActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.closePaywall()
    }
}
