package app.manage;

import com.valmetor.mydmv.android.ui.settings.manage.ManageSubscriptionActivity;

/**
 * Implemented by the activity component to inject ManageSubscriptionActivity.
 */
public interface ManageSubscriptionActivityInjector {
    void injectManageSubscriptionActivity(ManageSubscriptionActivity activity);
}
