/*
 * Shows the per-question breakdown of a finished test. It reads the questions and two flags from
 * its arguments, numbers the questions, counts how many were answered correctly, and labels three
 * tabs with the total, correct and incorrect counts. The numbered questions are copied into
 * allQuestions, which backs the grid adapter, and the tab listener receives this fragment and its
 * binding. Every count and flag is read from the arguments in onViewCreated, so the arguments must
 * be set before the view is created, as newInstance does.
 */
package com.valmetor.mydmv.android.ui.result

import android.os.Bundle
import android.view.View
import com.valmetor.mydmv.android.R
import app.ui.paywall.BaseViewModel
import app.dialog.GridSpacingDecoration
import app.binding.viewBinding
import app.result.listeners.AnswerReviewClick
import app.result.listeners.ExamFinishClick
import app.result.listeners.QuestionResultAdapter
import app.result.listeners.ResultBackClick
import app.ui.paywall.PaywallBaseFragment
import app.result.listeners.ResultTabListener
import app.ui.setGone
import app.ui.setInvisible
import app.ui.setOnDebouncedClickListener
import app.ui.setVisible
import app.data.models.Question

class TestExamResultDetailFragment : PaywallBaseFragment(R.layout.fragment_test_exam_result_detail) {

    private val binding by viewBinding(TestExamResultDetailBinder)
    var examList: ArrayList<Question>? = null
    var allQuestions: ArrayList<Question> = ArrayList()

    companion object {
        // The keys written here are the ones onViewCreated reads back. A null list leaves every
        // count at zero and the grid empty.
        fun newInstance(questions: ArrayList<Question>?, isFromCourse: Boolean, isFromHistory: Boolean): TestExamResultDetailFragment {
            val fragment = TestExamResultDetailFragment()
            val args = Bundle()
            args.putParcelableArrayList("list_test_exam", questions)
            args.putBoolean("open_from_course", isFromCourse)
            args.putBoolean("ARG_IS_OPEN_FROM_HISTORY", isFromHistory)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getViewModel(): BaseViewModel? {
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Questions are numbered from 1 in the order they were passed in
        examList = arguments?.getParcelableArrayList<Question>("list_test_exam")?.mapIndexed { i, q ->
            q.apply { number = i + 1 }
        } as ArrayList<Question>?
        examList?.let(allQuestions::addAll)

        // A question counts as correct only when it has a selected position, that position indexes
        // an existing answer, and that answer is flagged correct. An unanswered question or an
        // out-of-range position counts as incorrect.
        val correctCount = examList?.count {
            val posAns = it.positionAnswer
            posAns != null && it.answers?.getOrNull(posAns.toInt())?.isCorrect == true
        } ?: 0

        val total = examList?.size ?: 0
        // For example, 10 questions with 7 correct give tabs reading 10, 7 and 3.
        val incorrect = total - correctCount
        val resultBinding = binding

        resultBinding.tabResult.apply {
            addTab(newTab().setText(getString(R.string.tab_total, total)))
            addTab(newTab().setText(getString(R.string.tab_correct, correctCount)))
            addTab(newTab().setText(getString(R.string.tab_incorrect, incorrect)))
        }

        // The adapter is given allQuestions, which holds the same numbered Question objects as
        // examList.
        val adapter = QuestionResultAdapter(allQuestions).apply {
            onQuestionClick = AnswerReviewClick(this@TestExamResultDetailFragment)
        }
        val spacing = resources.getDimensionPixelSize(R.dimen.space_item_default)
        resultBinding.recyclerViewResult.apply {
            this.adapter = adapter
            addItemDecoration(GridSpacingDecoration(spacing))
        }
        val isOpenFromCourse = arguments?.getBoolean("open_from_course", false) ?: false
        // Retake appears only when at least one answer is not correct and the screen was not
        // opened from a course. An all-correct or empty list hides it.
        if (total != correctCount && !isOpenFromCourse) {
            resultBinding.btnRetake.setVisible()
        } else {
            resultBinding.btnRetake.setGone()
        }
        val isFromHistory = arguments?.getBoolean("ARG_IS_OPEN_FROM_HISTORY", false) ?: false
        // Opened from history, the history group is shown and the toolbar is made invisible.
        // Otherwise neither view is changed here.
        if (isFromHistory) {
            resultBinding.grHistory.setVisible()
            resultBinding.toolbar.setInvisible()
        }
        binding.tabResult.addOnTabSelectedListener(
            ResultTabListener(this, binding)
        )
        binding.imgClose.setOnDebouncedClickListener(ResultBackClick(this))
        binding.btnRetake.setOnDebouncedClickListener(ExamFinishClick(this))

    }

}
