/*
 * Takes the result of a launched activity and, on RESULT_OK only, asks the fragment's host to
 * update its banner. Any other result code does nothing.
 */
package courses.detail.callbacks

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.valmetor.mydmv.android.ui.base.BaseActivity
import com.valmetor.mydmv.android.ui.courses.detail.CourseDetailFragment2

/**
 * Result of the unlock screen opened from the course practice: on RESULT_OK (the category was
 * bought) the host's banner is refreshed.
 */
internal class CourseActivityResultCallback(
    private val fragment: CourseDetailFragment2,
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // The safe cast skips the update when the fragment is detached, so that activity is null,
        // or when its host is not a BaseActivity.
        if (result.resultCode == Activity.RESULT_OK) {
            (fragment.activity as? BaseActivity)?.updateBannerVisibility()
        }
    }
}
