/*
 * Base for the unlock-category activity. It uses the container layout and registers a
 * context-available listener. inject() casts the component to UnlockCategoryActivityInjector and
 * injects the concrete UnlockCategoryActivity.
 */
package com.valmetor.mydmv.android.ui.paywall.unlock;

import com.valmetor.mydmv.android.R;
import com.valmetor.mydmv.android.ui.base.BaseActivity;

import unlock.UnlockCategoryActivityContextListener;
import app.unlock.UnlockCategoryActivityInjector;

public abstract class Hilt_UnlockCategoryActivity extends BaseActivity {
    public boolean injected = false;

    public Hilt_UnlockCategoryActivity() {
        super(R.layout.activity_container);
        // The listener is added during construction, before the activity's context exists.
        addOnContextAvailableListener(new UnlockCategoryActivityContextListener(this));
    }

    @Override
    public final void inject() {
        // Once the flag is set, later inject() calls return without doing anything.
        if (!injected) {
            injected = true;
            ((UnlockCategoryActivityInjector) generatedComponent()).injectUnlockCategoryActivity((UnlockCategoryActivity) this);
        }
    }
}
