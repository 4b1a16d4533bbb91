/*
 * One shared listener for consent form dismissal; whether or not a FormError is given, it changes
 * no state and returns at once.
 */
package settings;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class SettingsDialogCallback implements ConsentForm.OnConsentFormDismissedListener {
    public static final SettingsDialogCallback INSTANCE = new SettingsDialogCallback();

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        SettingFragment.Companion companion = SettingFragment.Companion;
    }
}
