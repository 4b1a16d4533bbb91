/*
 * Routes a tapped course category to the fragment's course detail screen action.
 */
package app.courses

import app.data.models.Category as CourseCategory

class CourseItemClickHandler(private val fragment: CoursesFragment) : (CourseCategory) -> Unit {
    override fun invoke(category: CourseCategory) {
        fragment.runScreenAction("Course Detail", CourseDetailAction(fragment, category))
    }
}
