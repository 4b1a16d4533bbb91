/*
 * Runs the unlock-category activity's inject() from the context-available callback. The Context
 * argument plays no part, and the final activity field means the listener always injects the
 * instance it was constructed for.
 */
package unlock;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.valmetor.mydmv.android.ui.paywall.unlock.Hilt_UnlockCategoryActivity;

/**
 * Injects the unlock category activity once its context is available.
 */
public final class UnlockCategoryActivityContextListener implements OnContextAvailableListener {
    public final Hilt_UnlockCategoryActivity activity;

    public UnlockCategoryActivityContextListener(Hilt_UnlockCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        activity.inject();
    }
}
