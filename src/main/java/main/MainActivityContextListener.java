/*
 * Bridges the main activity's context-available callback to a call to inject(). The supplied
 * Context is left unused, and the activity reference is fixed at construction.
 */
package main;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.valmetor.mydmv.android.ui.main.Hilt_MainActivity;

/**
 * Injects the main activity once its context is available.
 */
public final class MainActivityContextListener implements OnContextAvailableListener {
    public final Hilt_MainActivity activity;

    public MainActivityContextListener(Hilt_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        activity.inject();
    }
}
