package app.paywall

import android.view.View
import com.valmetor.mydmv.android.ui.paywall.PaywallActivity

/**
 * Builds a click handler bound to the activity that closes the paywall.
 */
private val PaywallCloseClick: (PaywallActivity) -> (View) -> Unit = { activity ->
    {
        activity.closePaywall()
    }
}
