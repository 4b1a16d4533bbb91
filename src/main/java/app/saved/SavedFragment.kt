/*
 * Shows the user's bookmarked or missed questions on a two-tab screen and opens other screens for
 * them. While the view exists, the fragment collects the view model's question flow. Each emission
 * replaces the full list, and refreshQuestions filters it by the current mode into a list that the
 * adapter holds by reference. Clicking an item opens a result screen for that one question, and
 * the missed view opens an exam screen with the current filtered list.
 */
package app.saved

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.data.models.ExamType2
import app.data.models.Question
import app.questions.saved.SavedQuestionAdapter
import app.ui.binding.FragmentSavedBinding
import app.binding.viewBinding
import app.ui.openActivity
import app.ui.paywall.BaseViewModel
import app.ui.setGone
import app.ui.setOnDebouncedClickListener
import app.ui.setVisible
import com.valmetor.mydmv.android.R
import com.valmetor.mydmv.android.ui.result.TestExamResultActivity
import com.valmetor.mydmv.android.ui.saved.SavedViewModel
import com.valmetor.mydmv.android.ui.test.detail.TestExamDetailActivity
import kotlinx.coroutines.launch

class SavedFragment : SavedBaseFragment() {

    private val viewModel: SavedViewModel by viewModels()
    private val binding by viewBinding(FragmentSavedBinding::bind)
    private var questions: List<Question> = emptyList()
    /**
     * The adapter is given this same instance, so refreshQuestions clears and refills it instead
     * of assigning a new list.
     */
    private val filteredQuestions = arrayListOf<Question>()
    /**
     * Chooses which filter refreshQuestions applies. It is public and mutable, so it can be
     * changed from outside before refreshQuestions is called.
     */
    var isBookmarkMode = true

    override fun createViewModel(): BaseViewModel {
        return viewModel
    }

    // Shows either the bookmarked or the missed questions, or the matching empty message
    fun refreshQuestions() = binding.run {
        (recyclerviewQuestion.adapter as? SavedQuestionAdapter)?.showBookmarks = isBookmarkMode
        if (isBookmarkMode) {
            // With three questions of which two are bookmarked, the list holds those two and the
            // list view is shown.
            val bookmarked = questions.filter { it.isBookmark }
            if (bookmarked.isNotEmpty()) {
                filteredQuestions.clear()
                filteredQuestions.addAll(bookmarked)
                recyclerviewQuestion.setVisible()
                groupMessBookmark.setGone()
                recyclerviewQuestion.adapter?.notifyDataSetChanged()
            } else {
                recyclerviewQuestion.setGone()
                groupMessBookmark.setVisible()
            }
            // In bookmark mode both missed-question groups stay hidden, whether or not any
            // bookmarks exist.
            groupMessMissed.setGone()
            groupMissed.setGone()
        } else {
            // Missed mode selects questions flagged by isMission and also shows the missed group
            // that starts a missed test.
            val missed = questions.filter { it.isMission }
            if (missed.isNotEmpty()) {
                filteredQuestions.clear()
                filteredQuestions.addAll(missed)
                groupMissed.setVisible()
                groupMessMissed.setGone()
                recyclerviewQuestion.setVisible()
                recyclerviewQuestion.adapter?.notifyDataSetChanged()
            } else {
                groupMissed.setGone()
                recyclerviewQuestion.setGone()
                groupMessMissed.setVisible()
            }
            groupMessBookmark.setGone()
        }
    }

    private fun eventItemQuestionClicked(question: Question) {
        activity?.openActivity(TestExamResultActivity::class.java) {
            putParcelable("question", question)
            // Which flag is sent depends on the current mode, so the opened screen knows which tab
            // it came from.
            if (isBookmarkMode) {
                putBoolean("open_from_saved", true)
            } else {
                putBoolean("open_from_missed", true)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tabSaved.run {
            addTab(newTab().apply { text = getString(R.string.tab_saved) })
            addTab(newTab().apply { text = getString(R.string.tab_missed_question) })
        }
        binding.recyclerviewQuestion.adapter = SavedQuestionAdapter(filteredQuestions).apply {
            onItemClick = ::eventItemQuestionClicked
        }
        binding.recyclerviewQuestion.setVisible()
        // Collection is tied to the view's lifecycle, so it stops when the view is destroyed, and
        // each new list reruns the filter.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.questions.collect { newQuestions ->
                questions = newQuestions
                refreshQuestions()
            }
        }

        // The listener receives this fragment itself.
        binding.tabSaved.addOnTabSelectedListener(TabSelectionListener(this))
        binding.viewMissed.setOnDebouncedClickListener {
            activity?.openActivity(TestExamDetailActivity::class.java) {
                // Sends the filtered list as it stands, which holds the result of the last
                // non-empty filter.
                putParcelableArrayList("list_exam", filteredQuestions)
                putInt("id_type_exam", ExamType2.MISSED_TEST.id)
            }
        }
    }

    companion object {

    }
}
