/*
 * Takes a list position; QuestionBundleWriter fills the detail screen's extras for that position,
 * and the fragment's launcher receives the result.
 */
package app.community2

import app.ui.launchForResultSlideIn
import com.valmetor.mydmv.android.ui.discussion.community.detail.CommunityDetailActivity

/**
 * Opens the tapped discussion's detail screen for a result, so the list reloads on RESULT_OK.
 */
class DiscussionClickHandler(private val fragment: CommunityFragment) : (Int) -> Unit {
    override fun invoke(position: Int) {
        fragment.launcher.launchForResultSlideIn(
            fragment.activity,
            CommunityDetailActivity::class.java,
            QuestionBundleWriter(fragment, position)
        )
    }
}
