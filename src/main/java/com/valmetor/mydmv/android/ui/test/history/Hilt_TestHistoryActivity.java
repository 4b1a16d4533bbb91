/*
 * Prepares TestHistoryActivity with the container layout and registers a
 * TestHistoryActivityInjector listener. Injection goes once through a TestHistoryComponentInjector
 * component instead.
 */
package com.valmetor.mydmv.android.ui.test.history;

import com.valmetor.mydmv.android.R;
import com.valmetor.mydmv.android.ui.base.BaseActivity;

import app.testhistory.TestHistoryActivityInjector;
import app.testhistory.TestHistoryComponentInjector;

public abstract class Hilt_TestHistoryActivity extends BaseActivity {
    public boolean injected;

    public Hilt_TestHistoryActivity() {
        super(R.layout.activity_container);
        this.injected = false;
        addOnContextAvailableListener(new TestHistoryActivityInjector(this));
    }

    @Override
    public final void inject() {
        // The flag is public, so any code that sets it true beforehand makes this method skip
        // injection entirely.
        if (!this.injected) {
            this.injected = true;
            ((TestHistoryComponentInjector) generatedComponent()).injectTestHistory((TestHistoryActivity) this);
        }
    }
}
