/*
 * Callback interface whose single method signals a successful redeem.
 */
package app.paywall.dialog;

public interface RedeemSuccessListener {
    void onRedeemSuccess();
}
