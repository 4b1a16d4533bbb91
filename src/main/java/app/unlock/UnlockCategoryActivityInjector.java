/*
 * One call receives the activity and fills its injected members in place, returning nothing.
 */
package app.unlock;

import com.valmetor.mydmv.android.ui.paywall.unlock.UnlockCategoryActivity;

/**
 * Implemented by the activity component to inject UnlockCategoryActivity.
 */
public interface UnlockCategoryActivityInjector {
    void injectUnlockCategoryActivity(UnlockCategoryActivity activity);
}
