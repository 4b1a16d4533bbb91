/*
 * Turns the context-available callback into the select-option activity's inject() call. The
 * listener holds only that final activity reference, so every callback injects the same instance
 * and ignores its Context argument.
 */
package selectoption;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.valmetor.mydmv.android.ui.select.Hilt_SelectOptionActivity;

/**
 * Injects the select option activity once its context is available.
 */
public final class SelectOptionActivityInjector implements OnContextAvailableListener {
    public final Hilt_SelectOptionActivity activity;

    public SelectOptionActivityInjector(Hilt_SelectOptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        activity.inject();
    }
}
