package app.paywall

import android.view.View

/**
 * Builds a click handler that reloads the offers in the given fragment.
 */
private val PaywallRefreshClick: (PaywallOffersFragment) -> (View) -> Unit = { fragment ->
    {
        fragment.loadOffers()
    }
}
