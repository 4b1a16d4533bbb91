/*
 * Shows the score screen after a test. It reads the answered questions and a course flag from the
 * arguments, works out the percentage of correct answers, and picks a pass or try-again message at
 * the 80 percent mark. The two buttons and the back press are handed to listener objects that
 * receive this fragment. The companion functions take the fragment as a parameter and act on its
 * state. fromCourse is only set in onViewCreated, and navigateToMain reads it to decide whether to
 * ask the main screen to refresh the course.
 */
package com.valmetor.mydmv.android.ui.result

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import com.valmetor.mydmv.android.MyDMVApp
import com.valmetor.mydmv.android.R
import com.valmetor.mydmv.android.ui.main.MainActivity
import app.ui.paywall.BaseViewModel
import app.binding.viewBinding
import dialog.CreditDialogFragment
import app.result.listeners.RatingPromptClick
import app.result.listeners.ResultBackHandler
import app.ui.paywall.PaywallBaseFragment
import app.result.listeners.ResultRatingClick
import app.ui.setInvisible
import app.ui.setOnDebouncedClickListener
import app.ui.setVisible
import app.data.models.Question

class TestExamResultFragment :
    PaywallBaseFragment(R.layout.fragment_test_exam_result) {

    private val binding by viewBinding(TestExamResultBinder)
    var examList: ArrayList<Question>? = null
    var fromCourse: Boolean = false
    var isRatingDialogShow: Boolean = false
    var isShowRatingDialog: Boolean = false
    /**
     * Holds the credits added by the next showCreditDialog call. It starts at 1 and drops by one
     * after each call that finds a MyDMVApp.
     */
    private var pendingCredits = 1

    companion object {
        /**
         * The credit is added only when the activity's application is a MyDMVApp, but the dialog
         * is shown in every case. It goes on the parent fragment manager, tagged with the dialog
         * class's simple name.
         */
        fun showCreditDialog(fragment: TestExamResultFragment) {
            val app = fragment.activity?.application as? MyDMVApp
            if (app != null) {
                app.credits += fragment.pendingCredits
                fragment.pendingCredits -= 1
            }
            CreditDialogFragment()
                .show(
                    fragment.parentFragmentManager,
                    CreditDialogFragment::class.java.simpleName
                )
        }

        fun navigateToMain(fragment: TestExamResultFragment) {
            // Both intents clear any activities above an existing MainActivity and reuse that
            // instance instead of creating another. The course case also passes refresh_course as
            // true.
            val intent = if (fragment.fromCourse) {
                Intent(fragment.requireContext(), MainActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    val bundle = Bundle().apply {
                        putBoolean("refresh_course", true)
                    }
                    this.putExtras(bundle)
                }
            } else {
                Intent(fragment.requireContext(), MainActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                }
            }
            fragment.startActivity(intent)
        }
    }

    override fun getViewModel(): BaseViewModel? {
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        examList = arguments?.getParcelableArrayList("list_test_exam")
        fromCourse = arguments?.getBoolean("open_from_course", false) ?: false

        val correctCount = examList?.count { question ->
            val selected = question.positionAnswer
            selected != null && question.answers?.getOrNull(selected.toInt())?.isCorrect ==
                    true
        } ?: 0

        // A null or empty list is counted as one question, so the division below never divides by
        // zero. With no correct answers the percent is then 0.
        var totalQuestions = examList?.size ?: 1
        if (totalQuestions == 0) {
            totalQuestions = 1
        }
        // Integer division truncates. For example, 7 of 9 gives 700 / 9 = 77, which falls below
        // the pass mark, while 8 of 10 gives exactly 80 and reaches the pass branch.
        val resultPercent = (correctCount * 100) / totalQuestions

        val resultBinding = binding
        resultBinding.tvPercentDescription.text = getString(R.string.text_result, correctCount, totalQuestions)
        resultBinding.tvPercentProgress.text = "$resultPercent%"
        resultBinding.progressResult.setProgress(resultPercent)

        // At 0 percent the progress is set to 100, so the bar is filled rather than left empty.
        if (resultPercent == 0) {
            resultBinding.progressResult.setProgress(100)
        }

        // The pass branch includes 80 itself and shows the background image. The try-again branch
        // makes the image invisible.
        if (resultPercent >= 80) {
            resultBinding.tvTitle.text = getString(R.string.congratulations)
            resultBinding.tvDescription.text = getString(R.string.text_description_result_test_exam)
            resultBinding.imgBg.setVisible()
        } else {
            resultBinding.tvTitle.text = getString(R.string.keep_calm_try_again)
            resultBinding.tvDescription.text = getString(R.string.text_description_result_try_again)
            resultBinding.imgBg.setInvisible()
        }
        binding.btnHome.setOnDebouncedClickListener(
            RatingPromptClick(this)
        )
        binding.btnView.setOnDebouncedClickListener(ResultRatingClick(this))

        // The callback is tied to the view's lifecycle, so it leaves the activity's dispatcher
        // when this view is destroyed and is added again each time the view is recreated.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, enabled = true, onBackPressed = ResultBackHandler(this))
    }

}
