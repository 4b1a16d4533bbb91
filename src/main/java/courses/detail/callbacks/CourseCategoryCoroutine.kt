/*
 * Saves or updates a course category, then notifies the caller on the main thread. A stored
 * category counts as present only when both id and state match an entry in viewModel.courses;
 * otherwise it is saved as new.
 */
package courses.detail.callbacks

import app.data.models.Category
import com.valmetor.mydmv.android.ui.courses.detail.CourseDetailViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CourseCategoryCoroutine(
    private val viewModel: CourseDetailViewModel,
    private val courseCategory: Category,
    private val onComplete: () -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val category = viewModel.courses?.findLast { it.id == courseCategory.id && it.state == courseCategory.state }
        category?.let {
            viewModel.localRepository.updateCourse(courseCategory)
        } ?: run {
            viewModel.localRepository.saveCourse(courseCategory)
        }
        // Switching to Dispatchers.Main lets onComplete touch views even if this block ran on a
        // background dispatcher.
        withContext(Dispatchers.Main) {
            onComplete()
        }
    }
}
