/*
 * Adapts a lambda into a named function class; each invoke forwards straight to onClosed and adds
 * nothing.
 */
package app.ui.paywall

/**
 * Runs the caller's close action once the interstitial shown by [PaywallBaseFragment.showAd] is
 * closed (or at once when none is shown).
 */
class AdClosedCallback(private val onClosed: () -> Unit) : () -> Unit {
    override fun invoke() {
        onClosed()
    }
}
