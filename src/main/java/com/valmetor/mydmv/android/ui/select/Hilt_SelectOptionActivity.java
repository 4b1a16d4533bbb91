/*
 * Prepares SelectOptionActivity with the container layout and a SelectOptionActivityInjector
 * context listener, then injects it once through the generated component.
 */
package com.valmetor.mydmv.android.ui.select;

import com.valmetor.mydmv.android.R;
import com.valmetor.mydmv.android.ui.base.BaseActivity;

import selectoption.SelectOptionActivityInjector;

public abstract class Hilt_SelectOptionActivity extends BaseActivity {

    public boolean injected = false;

    public Hilt_SelectOptionActivity() {
        super(R.layout.activity_container);
        addOnContextAvailableListener(new SelectOptionActivityInjector(this));
    }

    @Override
    public final void inject() {
        // The flag is raised before the component call, so if that call throws, the flag stays set
        // and later inject() calls do nothing.
        if (injected) return;
        injected = true;

        final app.select.SelectOptionActivityInjector component =
                (app.select.SelectOptionActivityInjector) generatedComponent();

        component.injectSelectOptionActivity((SelectOptionActivity) this);
    }
}
