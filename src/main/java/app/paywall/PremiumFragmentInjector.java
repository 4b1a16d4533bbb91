/*
 * Declares one no-argument injection call used by PremiumFragmentBase on first attach.
 */
package app.paywall;

public interface PremiumFragmentInjector {
    void injectPremiumFragment();
}
