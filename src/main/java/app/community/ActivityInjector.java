/*
 * Declares the hook through which a component injects the dependencies of a given
 * CommunityDetailActivity.
 */
package app.community;

import com.valmetor.mydmv.android.ui.discussion.community.detail.CommunityDetailActivity;

public interface ActivityInjector {
    void injectActivity(CommunityDetailActivity activityEpic);
}
