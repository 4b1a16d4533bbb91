/*
 * Declares the injection entry point that fills a PaywallActivity's dependencies.
 */
package app.paywall;

import com.valmetor.mydmv.android.ui.paywall.PaywallActivity;

public interface PaywallInjector {
    void inject(PaywallActivity paywallActivity);
}
