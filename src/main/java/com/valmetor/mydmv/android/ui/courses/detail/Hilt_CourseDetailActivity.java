/*
 * Base for the course detail activity. It uses the container layout and registers a
 * context-available listener. inject() casts the component to CourseDetailActivityInjector and
 * injects the concrete CourseDetailActivity.
 */
package com.valmetor.mydmv.android.ui.courses.detail;

import com.valmetor.mydmv.android.R;
import com.valmetor.mydmv.android.ui.base.BaseActivity;

import courses.detail.callbacks.CourseDetailActivityContextListener;
import courses.detail.callbacks.CourseDetailActivityInjector;

public abstract class Hilt_CourseDetailActivity extends BaseActivity {
    public boolean injected = false;

    public Hilt_CourseDetailActivity() {
        super(R.layout.activity_container);
        // The listener is registered in the constructor, so it is in place before the activity's
        // context becomes available.
        addOnContextAvailableListener(new CourseDetailActivityContextListener(this));
    }

    @Override
    public final void inject() {
        // After the first call, later calls do nothing.
        if (!injected) {
            injected = true;
            ((CourseDetailActivityInjector) generatedComponent()).injectActivity((CourseDetailActivity) this);
        }
    }
}
