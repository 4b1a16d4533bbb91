/*
 * Configures TheoryActivity with the container layout and a TheoryActivityContextListener, then
 * injects it once through a TheoryActivityInjector component.
 */
package com.valmetor.mydmv.android.ui.theory;

import com.valmetor.mydmv.android.R;
import com.valmetor.mydmv.android.ui.base.BaseActivity;

import app.theory.hilt.TheoryActivityContextListener;
import app.theory.hilt.TheoryActivityInjector;

public abstract class Hilt_TheoryActivity extends BaseActivity {

    public boolean injected = false;

    public Hilt_TheoryActivity() {
        super(R.layout.activity_container);
        addOnContextAvailableListener(new TheoryActivityContextListener(this));
    }

    @Override
    public final void inject() {
        // Because the flag is set before injectActivity runs, a failed injection is not attempted
        // again.
        if (injected) return;
        injected = true;

        ((TheoryActivityInjector) generatedComponent())
                .injectActivity((TheoryActivity) this);
    }
}
