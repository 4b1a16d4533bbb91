/*
 * Listens for the reply to a purchase acknowledgement and, on failure, counts the attempt and asks
 * the billing manager to acknowledge the same purchase again.
 */
package app.paywall;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import com.valmetor.mydmv.android.ui.paywall.PaywallBillingManager;

public final class PurchaseResultHandler implements AcknowledgePurchaseResponseListener {
    public final PaywallBillingManager paywallActivity;
    public final Purchase purchase;

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        final PaywallBillingManager paywallActivity1;
        paywallActivity1 = this.paywallActivity;
        Purchase purchase = this.purchase;
        // Zero is the billing library's OK code and ends here; any other code raises the retry
        // counter by one, say from 1 to 2, and resends, with no limit set in this handler.
        if (billingResult.getResponseCode() != 0) {
            paywallActivity1.setAcknowledgeRetries(paywallActivity1.getAcknowledgeRetries() + 1);
            paywallActivity1.acknowledgePurchase(purchase);
        }
    }

    public PurchaseResultHandler(PaywallBillingManager paywallActivity, Purchase purchase) {
        this.paywallActivity = paywallActivity;
        this.purchase = purchase;
    }
}
