/*
 * Shows one answered question in detail. newInstance packs the question and two opening-mode flags
 * into arguments, and onViewCreated reads them back to fill the title, image, question text,
 * handbook text and answer list. It then attaches debounced listeners for close, background,
 * bookmark and instructor taps and collects the bookmarked-questions flow from the view model's
 * local repository. The two flags change the title and which answer highlight the adapter
 * suppresses.
 */
package com.valmetor.mydmv.android.ui.result

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.ui.paywall.BaseViewModel
import com.valmetor.mydmv.android.R
import com.bumptech.glide.Glide
import app.ui.binding.FragmentTestExamResultChildBinding
import app.binding.viewBinding
import app.ui.collectFlow
import app.ui.selectLocalized
import app.ui.setOnDebouncedClickListener as setDebouncedClickListener
import app.ui.toAbsoluteUrl
import app.ui.visible
import app.result.listeners.AnswerOptionsAdapter
import app.result.listeners.BackNavigationLambda
import instructor.BaseResultFragment
import app.result.listeners.BookmarkSelectLambda
import app.result.listeners.BookmarkToggleClick
import app.result.listeners.NoOpViewClick
import app.result.listeners.PaywallLimitClick
import app.result.listeners.PutQuestionExtrasLambda
import app.ui.startActivitySlideRight
import com.valmetor.mydmv.android.ui.discussion.ask.detail.DorviZoActivity
import app.data.models.Question

class TestExamResultChildFragment : BaseResultFragment() {
    companion object {
        /**
         * A null question is still stored; onViewCreated then skips all content binding, but the
         * listeners and the bookmark collection are still set up.
         */
        fun newInstance(
            question: Question?,
            openFromSaved: Boolean = false,
            openFromMissed: Boolean = false
        ) = TestExamResultChildFragment().apply {
            arguments = Bundle().apply {
                putParcelable("test_exam_data", question)
                putBoolean("open_from_saved", openFromSaved)
                putBoolean("open_from_missed", openFromMissed)
            }
        }
    }

    val binding by viewBinding(FragmentTestExamResultChildBinding::bind)
    override fun getViewModel() = childViewModel
    /**
     * Set only when the arguments hold a non-null question, so it stays null otherwise.
     */
    var testExamData: Question? = null
    private val childViewModel: TestExamResultChildViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let { bundle ->
            bundle.getParcelable<Question>("test_exam_data")?.let { question ->
                testExamData = question
                // A missing number shows as 0, and this title is overwritten below when the
                // fragment was opened from saved or missed questions.
                binding.tvTitle.text = getString(R.string.number_question_result_child, question.number ?: 0)
                // The image is loaded and made visible only when a source exists, so without one
                // imgTest keeps its layout visibility.
                question.image?.src?.let {
                    Glide.with(requireContext())
                        .load(it.toAbsoluteUrl())
                        .into(binding.imgTest)
                    binding.imgTest.visible()
                }

                binding.tvQuestion.text = selectLocalized(question.content, question.esContent)
                binding.tvDescriptionInstructor.text = selectLocalized(question.handbook, question.esHandbook)
                val isOpenSavedWords = arguments?.getBoolean("open_from_saved", false) ?: false
                val isOpenMissedWords = arguments?.getBoolean("open_from_missed", false) ?: false
                // In saved or missed mode the title becomes the past-exam string for a past test
                // and the localized category name otherwise, replacing the numbered title.
                if (isOpenMissedWords || isOpenSavedWords) binding.tvTitle.text =
                    if (question.isPastTest) getString(R.string.title_past_exam)
                    else selectLocalized(question.nameCategory, question.esNameCategory)
                // Null answers become an empty list, saved mode turns off the wrong-answer
                // highlight and missed mode turns off the correct-answer highlight.
                val adapter = AnswerOptionsAdapter(
                    question.answers ?: emptyList(),
                    question.positionAnswer,
                    disableWrongHighlight = isOpenSavedWords,
                    disableCorrectHighlight = isOpenMissedWords
                )
                binding.recyclerViewAnswer.adapter = adapter

            }

        }

        binding.imgClose.setDebouncedClickListener(BackNavigationLambda(this))
        binding.viewBg.setDebouncedClickListener(NoOpViewClick)
        binding.imgBookmark.setDebouncedClickListener(BookmarkToggleClick(this))
        binding.tvInstructor.setDebouncedClickListener(PaywallLimitClick(this))

        // The query is filtered by true, and each emission goes to BookmarkSelectLambda bound to
        // this fragment.
        collectFlow(childViewModel.localRepository.dao.getBookmarkedQuestions(true), BookmarkSelectLambda(this))
    }

    /** Opens the instructor chat about this question. */
    fun executeAskAi() {
        // The call is skipped when the fragment is not attached to an activity.
        activity?.startActivitySlideRight(DorviZoActivity::class.java, PutQuestionExtrasLambda(this))
    }

}
