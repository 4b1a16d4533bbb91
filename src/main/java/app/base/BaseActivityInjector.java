/*
 * Receives the activity whose injected members it fills, unlike the fragment hooks.
 */
package app.base;

import com.valmetor.mydmv.android.ui.base.BaseActivity;

/**
 * Implemented by the activity component to inject BaseActivity.
 */
public interface BaseActivityInjector {
    void injectBaseActivity(BaseActivity activity);
}
