package app.language;

import com.valmetor.mydmv.android.ui.settings.language.LanguageActivity;

/**
 * Implemented by the activity component to inject LanguageActivity.
 */
public interface LanguageActivityInjector {
    void injectLanguageActivity(LanguageActivity activity);
}
