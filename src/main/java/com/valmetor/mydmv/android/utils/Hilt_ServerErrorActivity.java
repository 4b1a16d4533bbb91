/*
 * Sets up ServerErrorActivity with the activity_server_error layout and a ServerErrorInjector
 * context listener. It injects the activity once through a ServerErrorActivityInjector component.
 */
package com.valmetor.mydmv.android.utils;

import app.dialog.ServerErrorActivityInjector;
import app.dialog.ServerErrorInjector;

import com.valmetor.mydmv.android.R;
import com.valmetor.mydmv.android.ui.base.BaseActivity;

public abstract class Hilt_ServerErrorActivity extends BaseActivity {
    public boolean injected;

    public Hilt_ServerErrorActivity() {
        super(R.layout.activity_server_error);
        this.injected = false;
        addOnContextAvailableListener(new ServerErrorInjector(this));
    }

    @Override
    public final void inject() {
        // Throws ClassCastException unless the subclass is ServerErrorActivity and the component
        // is a ServerErrorActivityInjector.
        if (!this.injected) {
            this.injected = true;
            ((ServerErrorActivityInjector) generatedComponent()).injectServerErrorActivity((ServerErrorActivity) this);
        }
    }
}
