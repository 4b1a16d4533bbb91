package settings;

/**
 * Dialog callback that only reads the fragment companion and performs no action.
 */
public final class SettingsDialogCallback implements sc.b_2.a_2 {
    public static final SettingsDialogCallback INSTANCE = new SettingsDialogCallback();

    @Override
    public final void a() {
        SettingFragment.Companion companion = SettingFragment.Companion;
    }
}
