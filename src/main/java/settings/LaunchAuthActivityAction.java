/*
 * Callback that opens AuthActivity with a slide-up transition through the fragment's
 * examDateLauncher, so the result returns to that launcher. NoOpBundleActionC.INSTANCE is passed
 * as the extras step.
 */
package settings;

import com.valmetor.mydmv.android.ui.settings.auth.AuthActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.ui.ActivityExKt;
import app.ui.NoOpBundleActionC;
import androidx.activity.result.ActivityResultLauncher;

public final class LaunchAuthActivityAction extends Lambda implements Function0 {
    public final SettingFragment fragment;

    public LaunchAuthActivityAction(SettingFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        SettingFragment fragment = this.fragment;
        // requireActivity throws if the fragment is detached, so this must run only while it is
        // attached.
        ActivityExKt.launchForResultSlideUp((ActivityResultLauncher) fragment.examDateLauncher,
                fragment.requireActivity(),
                AuthActivity.class,
                NoOpBundleActionC.INSTANCE);
        return Unit.INSTANCE;
    }
}
