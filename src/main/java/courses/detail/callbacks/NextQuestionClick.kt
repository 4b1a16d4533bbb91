/*
 * Handles the next button on a course question. If an answer is still pending, it shows a
 * snackbar. Otherwise it redraws the current page's answers with the chosen one marked and scrolls
 * down, then stores the question on the IO scope. ShowNextButtonAction runs after the store
 * succeeds.
 */
package courses.detail.callbacks

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import app.result.listeners.AnswerOptionsAdapter
import app.testexam.ScrollToBottomRunnable
import app.ui.SnackbarUtils
import com.valmetor.mydmv.android.R
import com.valmetor.mydmv.android.ui.courses.detail.CourseDetailFragment2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class NextQuestionClick(
	private val fragment: CourseDetailFragment2,
) : () -> Unit {
	override fun invoke() {
		val binding = fragment.binding
		// The code goes on only when isLoading is true, and ShowNextButtonAction flips that flag.
		if (!fragment.isLoading) {
			val root = binding.root
			val msg = fragment.getString(R.string.message_choose_answer)
			SnackbarUtils.showSnackbar(root, msg)
			return
		}
		val page = fragment.pageView(binding.viewPager.currentItem)
		if (page != null) {
			val selected = fragment.questions[binding.viewPager.currentItem].positionAnswer
			// The adapter is replaced only on a page that is at least RESUMED.
			if (page.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
				page.binding.recyclerViewAnswer.adapter =
					AnswerOptionsAdapter(
						answers = page.currentQuestion?.answers ?: emptyList(),
						selectedIndex = selected,
					)
				page.binding.scrollContent
					.post(ScrollToBottomRunnable(page))
			}
		}
		val vm = fragment.courseDetailViewModel
		val current = fragment.questions[binding.viewPager.currentItem]
		val onSuccessAction = ShowNextButtonAction(binding, fragment)
		// Takes the last lesson with the same id; this is null when lessons is null or nothing
		// matches.
		val question = vm.lessons?.lastOrNull { it.id == current.id }
		vm.viewModelScope.launch(
			Dispatchers.IO,
			block = InsertQuestionsMissionCoroutine(question, current, vm, onSuccessAction),
		)
	}
}
