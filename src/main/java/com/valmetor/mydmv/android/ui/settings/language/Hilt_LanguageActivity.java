/*
 * Prepares LanguageActivity with its own activity_language layout instead of the shared container.
 * It registers a LanguageActivityInjector listener and injects members once through the generated
 * component.
 */
package com.valmetor.mydmv.android.ui.settings.language;

import com.valmetor.mydmv.android.R;
import com.valmetor.mydmv.android.ui.base.BaseActivity;

import language.LanguageActivityInjector;

public abstract class Hilt_LanguageActivity extends BaseActivity {

    public boolean injected = false;

    public Hilt_LanguageActivity() {
        super(R.layout.activity_language);
        addOnContextAvailableListener(new LanguageActivityInjector(this));
    }

    @Override
    public final void inject() {
        if (injected) return;
        injected = true;

        // Fully qualified because the imported language.LanguageActivityInjector is a separate
        // class, used only as the listener.
        final app.language.LanguageActivityInjector component =
                (app.language.LanguageActivityInjector) generatedComponent();

        component.injectLanguageActivity((LanguageActivity) this);
    }
}
