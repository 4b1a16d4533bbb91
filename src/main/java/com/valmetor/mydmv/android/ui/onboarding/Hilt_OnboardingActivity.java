/*
 * Base for the onboarding activity. It uses the container layout and registers
 * OnboardingActivityInjector as the context-available listener. inject() casts the component to
 * OnboardingActivityInjectorComponent and injects OnboardingActivity.
 */
package com.valmetor.mydmv.android.ui.onboarding;

import app.onboarding.OnboardingActivityInjectorComponent;
import app.onboarding.OnboardingActivityInjector;

import com.valmetor.mydmv.android.R;
import com.valmetor.mydmv.android.ui.base.BaseActivity;

public abstract class Hilt_OnboardingActivity extends BaseActivity {
    public boolean injected = false;

    public Hilt_OnboardingActivity() {
        super(R.layout.activity_container);
        // The listener is added during construction, so it exists before the context does.
        addOnContextAvailableListener(new OnboardingActivityInjector(this));
    }

    @Override
    public final void inject() {
        // Calls after the first one do nothing.
        if (!injected) {
            injected = true;
            ((OnboardingActivityInjectorComponent) generatedComponent()).injectActivity((OnboardingActivity) this);
        }
    }
}
