/*
 * Callback that opens WebActivity with a slide-right transition, passing
 * SupportTypeOneInitializer.INSTANCE as the setup for the launch.
 */
package settings;

import androidx.fragment.app.FragmentActivity;

import com.valmetor.mydmv.android.ui.web.WebActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.ui.ActivityExKt;

public final class OpenWebPageWithTitleAction extends Lambda implements Function0 {
    public final SettingFragment fragment;

    public OpenWebPageWithTitleAction(SettingFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        FragmentActivity activity = this.fragment.getActivity();
        // A detached fragment has no activity, so nothing starts. OpenWebPageAction differs only
        // in using SupportTypeTwoInitializer.
        if (activity != null) {
            ActivityExKt.startActivitySlideRight(activity, WebActivity.class, SupportTypeOneInitializer.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
