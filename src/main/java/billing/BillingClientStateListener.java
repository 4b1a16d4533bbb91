/*
 * Callbacks for billing setup finishing and for the billing service disconnecting.
 */
package billing;

import androidx.annotation.NonNull;

public interface BillingClientStateListener {
  void onBillingServiceDisconnected();

  void onBillingSetupFinished(@NonNull com.android.billingclient.api.BillingResult billingResult);
}
