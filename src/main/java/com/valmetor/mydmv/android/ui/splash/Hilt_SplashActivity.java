/*
 * Gives SplashActivity the activity_splash layout and registers a SplashNavigationListener when
 * constructed. Member injection runs once through a SplashNavigator component.
 */
package com.valmetor.mydmv.android.ui.splash;

import com.valmetor.mydmv.android.R;
import com.valmetor.mydmv.android.ui.base.BaseActivity;

import app.splash.SplashNavigationListener;
import app.splash.SplashNavigator;

public abstract class Hilt_SplashActivity extends BaseActivity {

    public boolean injected = false;

    public Hilt_SplashActivity() {
        super(R.layout.activity_splash);
        addOnContextAvailableListener(new SplashNavigationListener(this));
    }

    @Override
    public final void inject() {
        if (injected) return;
        injected = true;

        final SplashNavigator component =
                (SplashNavigator) generatedComponent();

        // Casts generatedComponent() to SplashNavigator and this to SplashActivity; either cast
        // fails with ClassCastException for any other type.
        component.inject((SplashActivity) this);
    }
}
