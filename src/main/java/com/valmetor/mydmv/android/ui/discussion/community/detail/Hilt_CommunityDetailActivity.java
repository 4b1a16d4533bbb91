/*
 * Base for the community detail activity. It uses the container layout and registers
 * CommunityDetailInjectionListener. inject() casts the component to ActivityInjector and injects
 * the concrete CommunityDetailActivity.
 */
package com.valmetor.mydmv.android.ui.discussion.community.detail;

import app.community.CommunityDetailInjectionListener;
import app.community.ActivityInjector;

import com.valmetor.mydmv.android.R;
import com.valmetor.mydmv.android.ui.base.BaseActivity;

public abstract class Hilt_CommunityDetailActivity extends BaseActivity {
    public boolean injected = false;

    public Hilt_CommunityDetailActivity() {
        super(R.layout.activity_container);
        // The listener is added in the constructor, so it is in place before the context becomes
        // available.
        addOnContextAvailableListener(new CommunityDetailInjectionListener(this));
    }

    @Override
    public final void inject() {
        // Calls after the first find the flag already set and do nothing.
        if (!injected) {
            injected = true;
            ((ActivityInjector) generatedComponent()).injectActivity((CommunityDetailActivity) this);
        }
    }
}
