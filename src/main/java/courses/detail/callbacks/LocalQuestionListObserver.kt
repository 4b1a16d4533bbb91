package courses.detail.callbacks

import com.valmetor.mydmv.android.ui.courses.detail.CourseDetailFragment

/**
 * Stores the given question list as the view model's lessons.
 */
class LocalQuestionListObserver(
    private val listQuestions: List<Any>,
    private val fragment: CourseDetailFragment,
) {

    fun invoke() {
        fragment.courseDetailViewModel.lessons = listQuestions
    }
}
