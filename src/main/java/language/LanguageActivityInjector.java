/*
 * When the context becomes available, this listener triggers member injection of the language
 * activity it was built with. It ignores the Context argument and keeps no other state.
 */
package language;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.valmetor.mydmv.android.ui.settings.language.Hilt_LanguageActivity;

/**
 * Injects the language activity once its context is available.
 */
public final class LanguageActivityInjector implements OnContextAvailableListener {
    public final Hilt_LanguageActivity activity;

    public LanguageActivityInjector(Hilt_LanguageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        activity.inject();
    }
}
