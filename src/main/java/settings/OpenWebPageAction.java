/*
 * Callback that opens WebActivity with a slide-right transition, passing
 * SupportTypeTwoInitializer.INSTANCE as the setup for the launch.
 */
package settings;

import androidx.fragment.app.FragmentActivity;

import com.valmetor.mydmv.android.ui.web.WebActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.ui.ActivityExKt;

public final class OpenWebPageAction extends Lambda implements Function0 {
    public final SettingFragment fragment;

    public OpenWebPageAction(SettingFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        FragmentActivity activity = this.fragment.getActivity();
        // With no attached activity nothing starts. OpenWebPageWithTitleAction does the same with
        // SupportTypeOneInitializer.
        if (activity != null) {
            ActivityExKt.startActivitySlideRight(activity, WebActivity.class, SupportTypeTwoInitializer.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
