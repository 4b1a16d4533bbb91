/*
 * Handles the button below the question pager, whose label switches between next and check. When
 * it reads next, one of three things happens: the user goes to the unlock activity at the free
 * question limit, the course finishes on the last page, or the pager advances and the label
 * returns to check. With any other label, the fragment shows an ad and uses NextQuestionClick as
 * the follow-up.
 */
package courses.detail.callbacks

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.valmetor.mydmv.android.R
import com.valmetor.mydmv.android.ui.courses.detail.CourseDetailFragment2
import com.valmetor.mydmv.android.ui.paywall.PaywallFlags
import com.valmetor.mydmv.android.ui.paywall.unlock.UnlockCategoryActivity
import com.valmetor.mydmv.android.databinding.FragmentCourseDetailBinding
import app.ui.launchForResultSlideIn
import app.ui.setGone
import kotlinx.coroutines.launch

class NextQuestionClickListener(
    private val binding: FragmentCourseDetailBinding,
    private val fragment: CourseDetailFragment2,
) : (View) -> Unit {

    override fun invoke(view: View) {
        // The label serves as the mode flag, so any text other than the localized next string
        // takes the ad branch.
        if (binding.btnNext.text == fragment.getString(R.string.next)) {

            val pageBinding = fragment.binding
            val paywallFlags = PaywallFlags.holder.get()
            val isFirebasePaywallEnabled = paywallFlags?.ready ?: false
            // One-based number of the current question; for example, currentItem 9 gives 10.
            val questionThreshold =
                pageBinding.viewPager.currentItem + 1

            val showPaywallOnQuestions = fragment.showPaywallOnQuestions

            // Locked categories send the user to the unlock screen once the free question limit is reached
            val shouldShowPaywall =
                showPaywallOnQuestions != null &&
                    questionThreshold == showPaywallOnQuestions &&
                    fragment.category?.unlockAndroid != true &&
                    !(fragment.category?.isPaid ?: false) &&
                    !isFirebasePaywallEnabled

            if (shouldShowPaywall) {
                // A question counts only if its chosen answer index points at an existing answer;
                // unanswered questions and out-of-range indices fall in neither count.
                val correctAnswerCount = fragment.questions.count { q ->
                    val answerIndex = q.positionAnswer
                    if (answerIndex != null) {
                        val answer = q.answers?.getOrNull(answerIndex.toInt())
                        answer?.isCorrect == true
                    } else {
                        false
                    }
                }
                val incorrectAnswerCount = fragment.questions.count { q ->
                    val answerIndex = q.positionAnswer
                    if (answerIndex != null) {
                        val answer = q.answers?.getOrNull(answerIndex.toInt())
                        answer?.isCorrect == false
                    } else {
                        false
                    }
                }
                // Example: 7 correct at currentItem 9 gives 7*100/10 = 70, using integer division.
                // The counts cover all questions, not just pages up to this one.
                val percentage = correctAnswerCount * 100 / (pageBinding.viewPager.currentItem + 1)
                val resultBundleInitializer = ResultBundleInit(
                    percentage,
                    correctAnswerCount,
                    incorrectAnswerCount,
                    fragment
                )
                fragment.activityResultLauncher.launchForResultSlideIn(
                    fragment.requireActivity(),
                    UnlockCategoryActivity::class.java,
                    resultBundleInitializer
                );
                // Returning here keeps the pager from advancing while the unlock screen is open.
                return;
            }

            if (pageBinding.viewPager.currentItem == fragment.questions.size - 1) {
                fragment.lifecycleScope.launch {
                    CourseFinishCoroutine(fragment).invoke()
                }
            } else {
                pageBinding.viewPager.currentItem++
                pageBinding.tvNumber.text =
                    fragment.getString(
                        R.string.question_number,
                        pageBinding.viewPager.currentItem + 1,
                        fragment.questions.size
                    )
                pageBinding.groupInstructor.setGone()
                // Back in check mode, the next click takes the ad path.
                pageBinding.btnNext.text = fragment.getString(R.string.check)
            }
        } else {
            fragment.showAd("Course Detail", NextQuestionClick(fragment))
        }
    }



}
