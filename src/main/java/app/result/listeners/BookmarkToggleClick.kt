/*
 * Click handler that flips the bookmark on the result fragment's current question and then writes
 * the new state to the local repository. The flag and icon change at once; the write runs later on
 * an IO coroutine in the view model's scope, after one list of stored questions arrives. A
 * question that is already stored gets only its bookmark flag updated. Otherwise the whole
 * question is saved, carrying the flag it now has.
 */
package app.result.listeners

import android.view.View
import androidx.lifecycle.viewModelScope
import app.ui.collectFlow
import com.valmetor.mydmv.android.R
import com.valmetor.mydmv.android.ui.result.TestExamResultChildFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

class BookmarkToggleClick(private val resultFragment: TestExamResultChildFragment
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        val question = resultFragment.testExamData
        // With no current question the click does nothing, either to the icon or to storage.
        if (question != null) {
            if (question.isBookmark) {
                resultFragment.binding.imgBookmark.setImageResource(R.drawable.ic_bookmark)
                question.isBookmark = false
            } else {
                question.isBookmark = true
                resultFragment.binding.imgBookmark.setImageResource(R.drawable.ic_bookmark_selected)
            }
            // Persists once per click, against the stored questions as they are now.
            collectFlow(resultFragment, resultFragment.getViewModel().localRepository.getQuestions().take(1)) { questions ->
                resultFragment.getViewModel().viewModelScope.launch(Dispatchers.IO) {
                    // question is the same object that was read from testExamData, so the value
                    // written is the toggled flag.
                    val questionResult = questions.lastOrNull { it.id == question.id }
                    if (questionResult != null) {
                        resultFragment.getViewModel().localRepository.updateBookmarkQuestion(
                            question.id,
                            question.isBookmark
                        )
                    } else {
                        resultFragment.getViewModel().localRepository.saveQuestion(
                            question
                        )
                    }
                }
            }
        }
    }
}
