package app.paywall

import android.view.View
import com.valmetor.mydmv.android.ui.paywall.BottomDialogPaywallFragment

/**
 * Reports the opt-out choice as true. Outside a bottom dialog the click does nothing.
 */
private val PaywallOptOutOnClick: (PaywallOffersFragment) -> (View) -> Unit = { fragment ->
    {
        (fragment.parentFragment as? BottomDialogPaywallFragment)?.sendSelectionToActivity(true)
    }
}
