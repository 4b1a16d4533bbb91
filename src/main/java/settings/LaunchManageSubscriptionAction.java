/*
 * Callback that starts ManageSubscriptionActivity through the fragment's accountLauncher, so the
 * result is delivered to that launcher.
 */
package settings;

import com.valmetor.mydmv.android.ui.settings.manage.ManageSubscriptionActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.ui.ActivityExKt;

public final class LaunchManageSubscriptionAction extends Lambda implements Function0 {
    public final SettingFragment fragment;

    public LaunchManageSubscriptionAction(SettingFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        SettingFragment fragment = this.fragment;
        // requireActivity throws when there is no activity, unlike the null check in
        // LaunchLanguageAction, so this needs an attached fragment.
        ActivityExKt.launchForResult(fragment.accountLauncher,
                fragment.requireActivity(),
                ManageSubscriptionActivity.class);
        return Unit.INSTANCE;
    }
}
