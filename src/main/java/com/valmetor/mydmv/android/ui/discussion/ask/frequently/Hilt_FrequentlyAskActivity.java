/*
 * Base for the frequently-asked screen. It uses the container layout and registers a
 * context-available listener. inject() casts the component to FrequentlyAskInjector and injects
 * the concrete FrequentlyAskActivity.
 */
package com.valmetor.mydmv.android.ui.discussion.ask.frequently;

import com.valmetor.mydmv.android.R;
import com.valmetor.mydmv.android.ui.base.BaseActivity;

import faq.FrequentlyAskActivityListener;
import faq.FrequentlyAskInjector;

public abstract class Hilt_FrequentlyAskActivity extends BaseActivity {
    public boolean injected = false;

    public Hilt_FrequentlyAskActivity() {
        super(R.layout.activity_container);
        // The listener is registered during construction, before the activity's context exists.
        addOnContextAvailableListener(new FrequentlyAskActivityListener(this));
    }

    @Override
    public final void inject() {
        // The flag limits injection to a single call per instance.
        if (!injected) {
            injected = true;
            ((FrequentlyAskInjector) generatedComponent()).injectFrequentlyAskActivity((FrequentlyAskActivity) this);
        }
    }
}
