/*
 * One-argument callback that, for any Boolean it receives, has the fragment recompute its upgrade
 * visibility and returns Unit.
 */
package settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OnBooleanChangedAction extends Lambda implements Function1 {
    public final SettingFragment fragment;

    public OnBooleanChangedAction(SettingFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Boolean or null; anything else throws ClassCastException before
        // the update runs.
        Boolean enabled = (Boolean) obj;
        SettingFragment.Companion companion = SettingFragment.Companion;
        this.fragment.updateUpgradeVisibility();
        return Unit.INSTANCE;
    }
}
