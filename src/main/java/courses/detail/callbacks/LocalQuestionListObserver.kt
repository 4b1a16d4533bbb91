/*
 * Suspend callback that replaces the view model's lessons with each emitted question list, exactly
 * as received.
 */
package courses.detail.callbacks

import app.data.models.Question
import com.valmetor.mydmv.android.ui.courses.detail.CourseDetailFragment2

class LocalQuestionListObserver(
    private val fragment: CourseDetailFragment2,
) : suspend (List<Question>) -> Unit {

    override suspend fun invoke(listQuestions: List<Question>) {
        fragment.courseDetailViewModel.lessons = listQuestions
    }
}
