/*
 * One-argument callback that, whatever Boolean it receives, has the fragment refresh its account
 * section and returns Unit.
 */
package settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OnBooleanChangedRefreshAction extends Lambda implements Function1 {
    public final SettingFragment fragment;

    public OnBooleanChangedRefreshAction(SettingFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Boolean or null; any other type throws ClassCastException before
        // the refresh.
        Boolean enabled = (Boolean) obj;
        SettingFragment.Companion companion = SettingFragment.Companion;
        this.fragment.updateAccountSection();
        return Unit.INSTANCE;
    }
}
