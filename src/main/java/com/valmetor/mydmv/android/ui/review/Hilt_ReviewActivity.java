/*
 * Gives ReviewActivity the container layout and registers a ReviewActivityInjector listener during
 * construction. Members are injected through the generated component no more than once.
 */
package com.valmetor.mydmv.android.ui.review;

import com.valmetor.mydmv.android.R;
import com.valmetor.mydmv.android.ui.base.BaseActivity;

import app.review.ui.ReviewActivityInjector;

public abstract class Hilt_ReviewActivity extends BaseActivity {

    public boolean injected = false;

    public Hilt_ReviewActivity() {
        super(R.layout.activity_container);
        addOnContextAvailableListener(new ReviewActivityInjector(this));
    }

    @Override
    public final void inject() {
        if (injected) return;
        injected = true;

        // This is app.review's injector, not the app.review.ui class registered as listener in the
        // constructor.
        final app.review.ReviewActivityInjector component =
                (app.review.ReviewActivityInjector) generatedComponent();

        component.injectReviewActivity((ReviewActivity) this);
    }
}
