package app.paywall;

/**
 * Implemented by the fragment component to inject BottomDialogPaywallFragment.
 */
public interface PaywallFragmentInjector {
    void injectPaywallFragment();
}
