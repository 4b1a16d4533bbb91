/*
 * Stores a question's bookmark state: if viewModel.lessons has an entry with the same id, only the
 * bookmark flag is updated by id; otherwise the whole question is saved.
 */
package courses.detail.callbacks

import app.data.models.Question
import com.valmetor.mydmv.android.ui.courses.detail.CourseDetailViewModel
import kotlinx.coroutines.CoroutineScope

internal class BookmarkQuestionCoroutine(
    private val viewModel: CourseDetailViewModel,
    private val question: Question,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val questions = viewModel.lessons?.findLast { it.id == question.id }
        questions?.let {
            viewModel.localRepository.updateBookmarkQuestion(question.id, question.isBookmark)
        } ?: viewModel.localRepository.saveQuestion(question)
        return
    }
}
