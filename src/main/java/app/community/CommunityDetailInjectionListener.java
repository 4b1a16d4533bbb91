/*
 * Runs field injection for the detail activity the first time a context becomes available, through
 * the activity's generated component cast to ActivityInjector.
 */
package app.community;

import android.content.Context;

import com.valmetor.mydmv.android.ui.discussion.community.detail.CommunityDetailActivity;
import com.valmetor.mydmv.android.ui.discussion.community.detail.Hilt_CommunityDetailActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class CommunityDetailInjectionListener implements OnContextAvailableListener {

    public final Hilt_CommunityDetailActivity activity;

    public CommunityDetailInjectionListener(Hilt_CommunityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_CommunityDetailActivity hiltActivity = this.activity;

        // The injected flag lives on the activity, so repeated context callbacks inject at most
        // once. It is set before injecting, so an injection that throws is not retried.
        if (!hiltActivity.injected) {
            hiltActivity.injected = true;

            ((ActivityInjector) hiltActivity.generatedComponent())
                    .injectActivity((CommunityDetailActivity) hiltActivity);
        }
    }
}
