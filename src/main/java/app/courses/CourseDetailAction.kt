/*
 * An action bound to one category. Invoking it starts the detail screen through the fragment's
 * result launcher, and CategoryExtrasSetter writes the extras.
 */
package app.courses

import app.data.models.Category
import app.ui.launchForResultSlideIn
import com.valmetor.mydmv.android.ui.courses.detail.CourseDetailActivity

/**
 * Opens the intro of one course, with its category extras, for a result the courses tab reacts to.
 */
class CourseDetailAction(
    private val fragment: CoursesFragment,
    private val category: Category
) : () -> Unit {
    override fun invoke() {
        fragment.resultLauncher.launchForResultSlideIn(
            fragment.activity,
            CourseDetailActivity::class.java,
            CategoryExtrasSetter(category, fragment)
        )
    }
}
