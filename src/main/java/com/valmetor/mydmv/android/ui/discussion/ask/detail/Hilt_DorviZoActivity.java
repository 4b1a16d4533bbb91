/*
 * Base for the DorviZoActivity screen. It uses the container layout and registers a
 * context-available listener. inject() casts the component to DorviZoActivityInjector and passes
 * it the concrete DorviZoActivity.
 */
package com.valmetor.mydmv.android.ui.discussion.ask.detail;

import com.valmetor.mydmv.android.R;
import com.valmetor.mydmv.android.ui.base.BaseActivity;

import dorvizo.DorviZoActivityContextListener;
import app.dorvizo.DorviZoActivityInjector;

public abstract class Hilt_DorviZoActivity extends BaseActivity {
    public boolean injected = false;

    public Hilt_DorviZoActivity() {
        super(R.layout.activity_container);
        // The listener is added in the constructor, so it is registered before any context is
        // available.
        addOnContextAvailableListener(new DorviZoActivityContextListener(this));
    }

    @Override
    public final void inject() {
        // The flag makes every call after the first do nothing.
        if (!injected) {
            injected = true;
            ((DorviZoActivityInjector) generatedComponent()).injectDorviZoActivity((DorviZoActivity) this);
        }
    }
}
