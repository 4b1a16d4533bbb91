/*
 * Given the stored questions, marks the result fragment's current question as bookmarked when one
 * with the same id is present, and shows the selected bookmark icon.
 */
package app.result.listeners

import app.data.models.Question
import com.valmetor.mydmv.android.R
import com.valmetor.mydmv.android.ui.result.TestExamResultChildFragment

class BookmarkSelectLambda(private val resultFragment: TestExamResultChildFragment
) : Function1<List<Question>, Unit> {
    override fun invoke(result: List<Question>) {
        val questionResult = resultFragment.testExamData
        // Only the presence of a match matters. The flag is never cleared here, so a missing id
        // leaves the current state and icon as they are.
        val resultQuestionSelect = result.lastOrNull { it.id == questionResult?.id }
        if (resultQuestionSelect != null) {
            resultFragment.testExamData?.isBookmark = true
            resultFragment.binding.imgBookmark.setImageResource(R.drawable.ic_bookmark_selected)
        }
    }
}
