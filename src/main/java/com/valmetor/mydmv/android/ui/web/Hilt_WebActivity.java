/*
 * Gives WebActivity the activity_webview layout and registers a WebActivityListener. Members are
 * injected once through the WebActivityInjector component.
 */
package com.valmetor.mydmv.android.ui.web;

import com.valmetor.mydmv.android.R;
import com.valmetor.mydmv.android.ui.base.BaseActivity;

import web.WebActivityInjector;
import web.WebActivityListener;

public abstract class Hilt_WebActivity extends BaseActivity {
    public boolean injected;

    public Hilt_WebActivity() {
        super(R.layout.activity_webview);
        this.injected = false;
        addOnContextAvailableListener(new WebActivityListener(this));
    }

    @Override
    public final void inject() {
        // Repeated calls are harmless: only the first one reaches injectWebActivity.
        if (!this.injected) {
            this.injected = true;
            ((WebActivityInjector) generatedComponent()).injectWebActivity((WebActivity) this);
        }
    }
}
