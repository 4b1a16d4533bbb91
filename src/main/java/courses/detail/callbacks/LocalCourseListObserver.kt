/*
 * Suspend callback that replaces the view model's courses with each emitted category list, exactly
 * as received.
 */
package courses.detail.callbacks

import app.data.models.Category
import com.valmetor.mydmv.android.ui.courses.detail.CourseDetailFragment2

class LocalCourseListObserver(
    private val fragment: CourseDetailFragment2,
) : suspend (List<Category>) -> Unit {

    override suspend fun invoke(listLocal: List<Category>) {
        fragment.courseDetailViewModel.courses =
            listLocal
    }
}
