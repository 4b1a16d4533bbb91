/*
 * Pairs a billing client BillingResult with a separate integer response code, both fixed at
 * construction.
 */
package billing;

public final class BillingResultAndCode {
  public final com.android.billingclient.api.BillingResult billingResult;
  public final int responseCode;

  public BillingResultAndCode(com.android.billingclient.api.BillingResult billingResult, int responseCode) {
    this.billingResult = billingResult;
    this.responseCode = responseCode;
  }
}
