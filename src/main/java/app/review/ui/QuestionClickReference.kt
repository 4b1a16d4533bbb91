/*
 * Question click callback that opens the result screen for the tapped question, flagged as opened
 * from saved. The receiver must be a ReviewFragment or the cast throws.
 */
package app.review.ui

import app.ui.openActivity
import app.data.models.Question
import com.valmetor.mydmv.android.ui.result.TestExamResultActivity
import com.valmetor.mydmv.android.ui.review.ReviewFragment

class QuestionClickReference(private val receiver: Any) : (Question) -> Unit {
    override fun invoke(question: Question) {
        (receiver as ReviewFragment).activity?.openActivity(TestExamResultActivity::class.java) {
            putParcelable("question", question)
            putBoolean("open_from_saved", true)
        }
    }
}
