package app.paywall

import android.view.View
import com.valmetor.mydmv.android.ui.paywall.BottomDialogPaywallFragment

/**
 * Reports the opt-out choice as false. Outside a bottom dialog the click does nothing.
 */
private val PaywallOptOutOffClick: (PaywallOffersFragment) -> (View) -> Unit = { fragment ->
    {
        (fragment.parentFragment as? BottomDialogPaywallFragment)?.sendSelectionToActivity(false)
    }
}
