/*
 * One method with no parameters, so the call passes no fragment instance to the component.
 */
package app.redeem;

/**
 * Implemented by the fragment component to inject RedeemDialogFragment.
 */
public interface RedeemFragmentInjector {
    void injectRedeemFragment();
}
