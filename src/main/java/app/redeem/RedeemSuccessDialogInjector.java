/*
 * A single call with no arguments, so no dialog instance reaches the component through it.
 */
package app.redeem;

/**
 * Implemented by the fragment component to inject RedeemSuccessDialog.
 */
public interface RedeemSuccessDialogInjector {
    void injectRedeemSuccessDialog();
}
