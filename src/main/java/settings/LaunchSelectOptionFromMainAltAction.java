/*
 * Callback that opens SelectOptionActivity with a slide-in transition through MainActivity's
 * selectOptionLauncher. It differs from LaunchSelectOptionFromMainAction only in passing a
 * VehicleBundleWriter built from that activity.
 */
package settings;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.valmetor.mydmv.android.ui.main.MainActivity;
import com.valmetor.mydmv.android.ui.select.SelectOptionActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import mainscreen.VehicleBundleWriter;

import app.ui.ActivityExKt;
import androidx.activity.result.ActivityResultLauncher;

public final class LaunchSelectOptionFromMainAltAction extends Lambda implements Function0 {
    public final SettingFragment fragment;

    public LaunchSelectOptionFromMainAltAction(SettingFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        FragmentActivity activity = this.fragment.getActivity();
        MainActivity mainActivity;
        // Only a MainActivity host owns selectOptionLauncher; for any other host, or none,
        // mainActivity stays null and the call just returns Unit.
        if (activity instanceof MainActivity) {
            mainActivity = (MainActivity) activity;
        } else {
            mainActivity = null;
        }

        if (mainActivity != null) {
            // The cast chain adapts the launcher to ActivityResultLauncher<Intent>, and the result
            // is handled by MainActivity.
            ActivityExKt.launchForResultSlideIn((ActivityResultLauncher<Intent>) (ActivityResultLauncher) mainActivity.selectOptionLauncher,
                    mainActivity,
                    SelectOptionActivity.class,
                    new VehicleBundleWriter(mainActivity));
        }
        return Unit.INSTANCE;
    }
}
