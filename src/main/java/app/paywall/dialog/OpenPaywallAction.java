/*
 * Zero-argument action that asks the paywall billing manager for available products, passing a
 * PriceLabelUpdater bound to the RemoveAdsDialog as the callback.
 */
package app.paywall.dialog;

import com.valmetor.mydmv.android.ui.paywall.PaywallBillingManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class OpenPaywallAction extends Lambda implements Function0 {
    public final RemoveAdsDialog fragment;

    public OpenPaywallAction(RemoveAdsDialog fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        RemoveAdsDialog fragment = this.fragment;
        PaywallBillingManager manager = PaywallBillingManager.Companion.get();
        // With no billing manager available, the action does nothing and still returns Unit.
        if (manager != null) {
            manager.queryAvailableProducts(new PriceLabelUpdater(fragment));
        }
        return Unit.INSTANCE;
    }
}
