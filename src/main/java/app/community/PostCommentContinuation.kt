/*
 * Once a comment is posted, logs an analytics event, empties and unfocuses the input, hides the
 * keyboard and reloads the comments.
 */
package app.community

import app.ui.hideKeyboard
import com.valmetor.mydmv.android.ui.base.BaseActivity
import com.valmetor.mydmv.android.ui.discussion.community.detail.CommunityDetailFragment

internal suspend fun CommunityDetailFragment.postCommentContinuation() {
    analyticsTracker?.logEvent2("fba_community_comment")
    // The page is reset before requestComments so the reload starts from the first page.
    page = 1
    binding.edtComment.text?.clear()
    binding.edtComment.clearFocus()
    (activity as? BaseActivity)?.hideKeyboard(binding.root)
    requestComments()
}
