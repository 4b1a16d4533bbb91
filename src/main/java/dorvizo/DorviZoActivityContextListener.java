/*
 * Registered as a context listener, this calls inject on the held activity each time its context
 * becomes available. It ignores the context argument.
 */
package dorvizo;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.valmetor.mydmv.android.ui.discussion.ask.detail.Hilt_DorviZoActivity;

/**
 * Injects the ask detail activity once its context is available.
 */
public final class DorviZoActivityContextListener implements OnContextAvailableListener {
    public final Hilt_DorviZoActivity activity;

    public DorviZoActivityContextListener(Hilt_DorviZoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        activity.inject();
    }
}
