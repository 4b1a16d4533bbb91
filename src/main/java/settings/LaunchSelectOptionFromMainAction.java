/*
 * Callback that opens SelectOptionActivity with a slide-in transition through MainActivity's
 * selectOptionLauncher. It passes a StateBundleWriter built from that activity.
 */
package settings;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.valmetor.mydmv.android.ui.main.MainActivity;
import com.valmetor.mydmv.android.ui.select.SelectOptionActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import mainscreen.StateBundleWriter;

import app.ui.ActivityExKt;
import androidx.activity.result.ActivityResultLauncher;

public final class LaunchSelectOptionFromMainAction extends Lambda implements Function0 {
    public final SettingFragment fragment;

    public LaunchSelectOptionFromMainAction(SettingFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        FragmentActivity activity = this.fragment.getActivity();
        MainActivity mainActivity;
        // The launcher lives on MainActivity, so any other host, or none, leaves mainActivity null
        // and nothing is launched.
        if (activity instanceof MainActivity) {
            mainActivity = (MainActivity) activity;
        } else {
            mainActivity = null;
        }

        if (mainActivity != null) {
            // The double cast only adapts the launcher field's declared type to
            // ActivityResultLauncher<Intent>; the result comes back to MainActivity rather than to
            // this fragment.
            ActivityExKt.launchForResultSlideIn((ActivityResultLauncher<Intent>) (ActivityResultLauncher) mainActivity.selectOptionLauncher,
                    mainActivity,
                    SelectOptionActivity.class,
                    new StateBundleWriter(mainActivity));
        }
        return Unit.INSTANCE;
    }
}
