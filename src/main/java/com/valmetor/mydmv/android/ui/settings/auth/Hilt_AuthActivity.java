/*
 * Sets up AuthActivity with the container layout and registers an AuthActivityBackCallback as its
 * context-available listener. Its members are injected once through an AuthActivityInjector
 * component.
 */
package com.valmetor.mydmv.android.ui.settings.auth;

import com.valmetor.mydmv.android.R;
import com.valmetor.mydmv.android.ui.base.BaseActivity;

import app.settings.auth.AuthActivityBackCallback;
import app.settings.auth.AuthActivityInjector;

public abstract class Hilt_AuthActivity extends BaseActivity {

    public boolean injected = false;

    public Hilt_AuthActivity() {
        super(R.layout.activity_container);
        addOnContextAvailableListener(new AuthActivityBackCallback(this));
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            final AuthActivityInjector component =
                    (AuthActivityInjector) generatedComponent();
            // Throws ClassCastException if the concrete subclass is not AuthActivity or if the
            // component is not an AuthActivityInjector.
            component.inject((AuthActivity) this);
        }
    }
}
