/*
 * Handles the result of an activity launched from the community detail screen. On RESULT_OK it
 * refreshes the like state and resumes whichever action was deferred.
 */
package app.community

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.valmetor.mydmv.android.ui.discussion.community.detail.CommunityDetailFragment

class CommunityDetailResultCallback(private val fragment: CommunityDetailFragment) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            fragment.requestCheckUserLikeOrNot()
            // pendingReply decides the follow-up. If it is set, the comment at
            // pendingReplyPosition is handled; otherwise the like is toggled. Any other result
            // code does nothing.
            if (fragment.pendingReply) {
                fragment.handleItemReportCommentClicked(fragment.pendingReplyPosition)
            } else {
                fragment.toggleLike()
            }
        }
    }
}
