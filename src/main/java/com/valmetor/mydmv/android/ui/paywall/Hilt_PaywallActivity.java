/*
 * Base for the paywall activity. It uses the activity_paywall layout and registers a
 * context-available listener. inject() casts the component to PaywallInjector and injects the
 * concrete PaywallActivity once.
 */
package com.valmetor.mydmv.android.ui.paywall;

import com.valmetor.mydmv.android.R;
import com.valmetor.mydmv.android.ui.base.BaseActivity;

import app.paywall.PaywallActivityContextListener;
import app.paywall.PaywallInjector;

public abstract class Hilt_PaywallActivity extends BaseActivity {
    public boolean injected = false;

    public Hilt_PaywallActivity() {
        super(R.layout.activity_paywall);
        // The listener is registered in the constructor, before the activity's context becomes
        // available.
        addOnContextAvailableListener(new PaywallActivityContextListener(this));
    }

    @Override
    public final void inject() {
        // The flag makes repeated inject() calls do nothing.
        if (!injected) {
            injected = true;
            ((PaywallInjector) generatedComponent()).inject((PaywallActivity) this);
        }
    }
}
