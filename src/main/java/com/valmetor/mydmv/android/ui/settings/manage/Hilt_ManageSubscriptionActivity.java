/*
 * Equips ManageSubscriptionActivity with the activity_manage_subscription layout and a
 * ManageSubscriptionActivityInjector context listener. It injects the activity through the
 * generated component, guarded so repeated calls do nothing.
 */
package com.valmetor.mydmv.android.ui.settings.manage;

import com.valmetor.mydmv.android.R;
import com.valmetor.mydmv.android.ui.base.BaseActivity;

import subscription.ManageSubscriptionActivityInjector;

/**
 * Subclasses must be ManageSubscriptionActivity, and generatedComponent() must return a
 * app.manage.ManageSubscriptionActivityInjector, or inject() throws ClassCastException.
 */
public abstract class Hilt_ManageSubscriptionActivity extends BaseActivity {

    public boolean injected = false;

    public Hilt_ManageSubscriptionActivity() {
        super(R.layout.activity_manage_subscription);
        addOnContextAvailableListener(new ManageSubscriptionActivityInjector(this));
    }

    @Override
    public final void inject() {
        // The guard is set before injecting, so an exception from the component call still leaves
        // it set, and that call is not retried.
        if (injected) return;
        injected = true;

        // The imported subscription.ManageSubscriptionActivityInjector is a different class, so
        // this type needs its full name.
        final app.manage.ManageSubscriptionActivityInjector component =
                (app.manage.ManageSubscriptionActivityInjector) generatedComponent();
        component.injectManageSubscriptionActivity((ManageSubscriptionActivity) this);
    }
}
