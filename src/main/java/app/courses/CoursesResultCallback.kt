/*
 * Reloads the course categories on every result.
 */
package app.courses

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/**
 * Back from a course, the categories are fetched again so a lesson unlocked there shows as paid.
 */
class CoursesResultCallback(private val fragment: CoursesFragment) : ActivityResultCallback<ActivityResult> {
    /**
     * Runs regardless of the result code, so a cancelled screen also triggers a reload.
     */
    override fun onActivityResult(result: ActivityResult) {
        fragment.requestCourses()
    }
}
