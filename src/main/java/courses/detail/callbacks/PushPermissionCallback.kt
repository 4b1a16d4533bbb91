/*
 * Handles the answer to a notification permission request: it clears the fragment's prompt flag,
 * logs allow or deny, then opens course detail when granted or saves a denied flag when refused.
 */
package courses.detail.callbacks

import androidx.activity.result.ActivityResultCallback
import androidx.core.content.edit
import app.analytics.AnalyticsTracker
import com.valmetor.mydmv.android.ui.courses.detail.CourseDetailFragment

class PushPermissionCallback(private val fragment: CourseDetailFragment) :
    ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        // The flag is cleared before branching, so the prompt is not requested again on either
        // outcome.
        fragment.showPushNotification = false
        AnalyticsTracker.factory.get(fragment.requireContext()).logEventWithParam(
            eventName = "fba_push_permission_request",
            param = "request_condition",
            value = if (result) AnalyticsTracker.PermissionChoice.ALLOW.condition else AnalyticsTracker.PermissionChoice.DENY.condition,
        )
        if (result) {
            fragment.openCourseDetail()
        } else {
            // commit = true writes the denial synchronously before the method returns.
            fragment.courseDetailViewModel.localRepository.prefs.edit(commit = true) {
                putBoolean(
                    "KEY_PERMISSION_NOTIFICATION_DENIED", true
                )
            }
        }
    }
}
