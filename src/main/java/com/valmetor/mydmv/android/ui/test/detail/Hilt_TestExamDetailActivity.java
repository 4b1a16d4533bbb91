/*
 * Sets up TestExamDetailActivity with the container layout and registers a
 * TestExamDetailInjectorImpl as context listener. It injects members once through the
 * TestExamDetailActivityInjector component.
 */
package com.valmetor.mydmv.android.ui.test.detail;

import com.valmetor.mydmv.android.R;
import com.valmetor.mydmv.android.ui.base.BaseActivity;

import app.testexam.TestExamDetailActivityInjector;
import app.testexam.TestExamDetailInjectorImpl;

public abstract class Hilt_TestExamDetailActivity extends BaseActivity {
    public boolean injected;

    public Hilt_TestExamDetailActivity() {
        super(R.layout.activity_container);
        this.injected = false;
        addOnContextAvailableListener(new TestExamDetailInjectorImpl(this));
    }

    @Override
    public final void inject() {
        // A second call finds the flag set and skips injection, so fields keep the instances from
        // the first injection.
        if (!this.injected) {
            this.injected = true;
            ((TestExamDetailActivityInjector) generatedComponent()).inject((TestExamDetailActivity) this);
        }
    }
}
