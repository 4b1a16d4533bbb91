/*
 * Watches locally stored courses and, on each emission, copies stored progress onto the fetched
 * courses and refreshes the fragment's progress views and list.
 */
package app.courses

import com.valmetor.mydmv.android.R
import app.data.models.Category as CourseCategory
import kotlinx.coroutines.flow.collectLatest

class CourseLoadCoroutine(private val fragment: CoursesFragment, private val courses: List<CourseCategory>, private val userId: String) {
    /**
     * collectLatest cancels an unfinished update when newer stored courses arrive, and the call
     * suspends until its coroutine is cancelled.
     */
    suspend fun run() = fragment.coursesViewModel.localRepository.observeCourses().collectLatest {
        CourseProgressUpdater(it).update(courses, fragment, userId)
    }

    class CourseProgressUpdater(private val previousCourses: List<CourseCategory>) {
        fun update(courses: List<CourseCategory>, fragment: CoursesFragment, userId: String) {
            // Copy the stored progress of this user onto the fetched courses
            courses.map {
                // A stored entry matches on id and on a state equal to userId; when several match
                // the last one wins, and when none match the progress becomes null.
                it.percentComplete = previousCourses.lastOrNull { old -> old.id == it.id && old.state == userId }?.percentComplete
                previousCourses
            }
            // Counts the fetched courses at 80 percent or more, with null treated as 0.
            val finished = courses.filter { (it.percentComplete ?: 0) >= 80 }.size
            // The percentage is integer division rounded down: 2 of 3 finished gives 66, and an
            // empty list gives 0 instead of dividing by zero.
            val percent = if (courses.isEmpty()) 0 else finished * 100 / courses.size
            fragment.binding.tvLesionProgress.text = fragment.getString(R.string.lessons, finished, courses.size)
            fragment.binding.tvPercentProgress.text = "$percent %"
            fragment.binding.progressCourses.progress = percent
            fragment.binding.recycleViewSign.adapter?.notifyDataSetChanged()
        }
    }
}
