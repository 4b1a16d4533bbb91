/*
 * Base for the invite container activity. It uses the container layout and registers
 * InviteContainerInjector as the context-available listener. inject() casts the component to
 * InviteContainerCallback and injects InviteContainerActivity.
 */
package com.valmetor.mydmv.android.ui.paywall.redeem;

import com.valmetor.mydmv.android.R;
import com.valmetor.mydmv.android.ui.base.BaseActivity;

import app.paywall.dialog.InviteContainerInjector;
import app.paywall.dialog.InviteContainerCallback;

public abstract class Hilt_InviteContainerActivity extends BaseActivity {
    public boolean injected = false;

    public Hilt_InviteContainerActivity() {
        super(R.layout.activity_container);
        // The listener is registered in the constructor, so it is in place before the context
        // becomes available.
        addOnContextAvailableListener(new InviteContainerInjector(this));
    }

    @Override
    public final void inject() {
        // The flag limits injection to the first call.
        if (!injected) {
            injected = true;
            ((InviteContainerCallback) generatedComponent()).injectActivity((InviteContainerActivity) this);
        }
    }
}
