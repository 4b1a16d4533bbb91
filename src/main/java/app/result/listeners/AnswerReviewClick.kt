/*
 * Handles a tap on a reviewed question in the result detail list. If the chosen answer is correct,
 * it opens the single-question result view directly; otherwise the tap goes through the paywall
 * first.
 */
package app.result.listeners

import app.analytics.FeatureKey
import app.data.models.Question
import app.ui.replaceFragment
import com.valmetor.mydmv.android.ui.base.BaseActivity
import com.valmetor.mydmv.android.ui.paywall.PaywallLauncher
import com.valmetor.mydmv.android.ui.result.OpenResultAction
import com.valmetor.mydmv.android.ui.result.TestExamResultChildFragment
import com.valmetor.mydmv.android.ui.result.TestExamResultDetailFragment

class AnswerReviewClick(
    val fragment: TestExamResultDetailFragment
) : (Question) -> Unit {
    override fun invoke(question: Question) {
        // A null positionAnswer becomes -1, which getOrNull turns into null and so false. An index
        // past the end of the list is also false. For example, positionAnswer 2 with
        // answers[2].isCorrect true gives true.
        val isCorrectAnswer = question.answers?.getOrNull(question.positionAnswer?.toInt() ?: -1)?.isCorrect ?: false
        if (isCorrectAnswer) {
            (fragment.activity as? BaseActivity)?.replaceFragment(
                fragment = TestExamResultChildFragment.newInstance(question),
                addToBackStack = true) {}
        } else {
            // Wrong or unanswered questions go through the paywall first, and
            // OpenResultAction opens the question once the paywall is passed.
            fragment.paywallDialog?.startPurchase(
                condition = FeatureKey.TEST.value,
                conditionType = PaywallLauncher.Condition.LIMIT_QUESTION,
                onPurchased = { OpenResultAction(fragment, question).invoke() }
            )
        }
    }
}
