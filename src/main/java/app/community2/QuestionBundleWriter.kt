/*
 * Fills a Bundle with the fragment's discussion at one stored list position.
 */
package app.community2

import android.os.Bundle

class QuestionBundleWriter(
    private val fragment: CommunityFragment,
    private val position: Int
) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        // An out-of-range position stores null instead of throwing.
        bundle.putParcelable("EXTRA_QUESTION_DISCUSSION", fragment.discussions.getOrNull(position))
    }
}
