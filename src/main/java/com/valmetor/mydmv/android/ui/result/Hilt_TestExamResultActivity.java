/*
 * Supplies TestExamResultActivity with the container layout and registers a
 * TestExamResultActivityInjector as its context-available listener. It performs member injection
 * through the generated component at most once per instance.
 */
package com.valmetor.mydmv.android.ui.result;

import com.valmetor.mydmv.android.R;
import com.valmetor.mydmv.android.ui.base.BaseActivity;

import examresult.TestExamResultActivityInjector;

public abstract class Hilt_TestExamResultActivity extends BaseActivity {

    public boolean injected = false;

    public Hilt_TestExamResultActivity() {
        super(R.layout.activity_container);
        addOnContextAvailableListener(new TestExamResultActivityInjector(this));
    }

    @Override
    public final void inject() {
        if (injected) return;
        injected = true;

        // Written fully qualified because the imported TestExamResultActivityInjector, from
        // package examresult, is a different class used only as the listener.
        final app.result.TestExamResultActivityInjector component =
                (app.result.TestExamResultActivityInjector) generatedComponent();

        component.injectTestExamResultActivity((TestExamResultActivity) this);
    }
}
