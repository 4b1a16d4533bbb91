package courses.detail.callbacks

import com.valmetor.mydmv.android.ui.courses.detail.CourseDetailFragment

/**
 * Stores the given list as the view model's courses.
 */
class LocalCourseListObserver(
    private val listLocal: List<Any>,
    private val fragment: CourseDetailFragment,
) {

    fun invoke() {
        fragment.courseDetailViewModel.courses =
            listLocal
    }
}
