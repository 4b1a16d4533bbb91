/*
 * Callback that starts LanguageActivity from the fragment's current activity, with no result
 * expected.
 */
package settings;

import androidx.fragment.app.FragmentActivity;

import com.valmetor.mydmv.android.ui.settings.language.LanguageActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.ui.ActivityExKt;

public final class LaunchLanguageAction extends Lambda implements Function0 {
    public final SettingFragment fragment;

    public LaunchLanguageAction(SettingFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        FragmentActivity activity = this.fragment.getActivity();
        // getActivity is null once the fragment is detached; the action then does nothing and
        // still returns Unit.
        if (activity != null) {
            ActivityExKt.startActivitySimple(activity, LanguageActivity.class);
        }
        return Unit.INSTANCE;
    }
}
