/*
 * Ties the manage-subscription activity's injection to the context-available callback.
 * onContextAvailable ignores its Context and calls inject() on the activity fixed in the
 * constructor, each time that callback is dispatched.
 */
package subscription;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.valmetor.mydmv.android.ui.settings.manage.Hilt_ManageSubscriptionActivity;

/**
 * Injects the manage subscription activity once its context is available.
 */
public final class ManageSubscriptionActivityInjector implements OnContextAvailableListener {
    public final Hilt_ManageSubscriptionActivity activity;

    public ManageSubscriptionActivityInjector(Hilt_ManageSubscriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        activity.inject();
    }
}
