/*
 * Base for the main activity. Unlike most other screens here, it uses the activity_main layout. It
 * registers a context-available listener, and inject() casts the component to MainActivityInjector
 * and injects MainActivity.
 */
package com.valmetor.mydmv.android.ui.main;

import main.MainActivityContextListener;
import app.main.MainActivityInjector;

import com.valmetor.mydmv.android.R;
import com.valmetor.mydmv.android.ui.base.BaseActivity;

public abstract class Hilt_MainActivity extends BaseActivity {
    public boolean injected = false;

    public Hilt_MainActivity() {
        super(R.layout.activity_main);
        // The listener is registered at construction, before any context is available.
        addOnContextAvailableListener(new MainActivityContextListener(this));
    }

    @Override
    public final void inject() {
        // The flag limits injection to one call per instance.
        if (!injected) {
            injected = true;
            ((MainActivityInjector) generatedComponent()).injectMainActivity((MainActivity) this);
        }
    }
}
