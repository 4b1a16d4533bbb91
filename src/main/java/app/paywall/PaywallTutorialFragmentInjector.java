/*
 * Declares one no-argument injection call, used by PaywallTutorialFragment's attach handling.
 */
package app.paywall;

public interface PaywallTutorialFragmentInjector {
    void injectPaywallTutorialFragment();
}
