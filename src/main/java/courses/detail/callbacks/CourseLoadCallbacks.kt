package courses.detail.callbacks

import android.app.Activity
import com.valmetor.mydmv.android.ui.base.BaseActivity
import com.valmetor.mydmv.android.ui.courses.detail.CourseDetailFragment2
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/**
 * Result of the unlock screen launched from the course practice; payload is that
 * CourseDetailFragment2, whose banner is refreshed on RESULT_OK.
 */
internal class CourseLoadCallbacks(
	private val payload: Any,
) : ActivityResultCallback<ActivityResult>
{
	override fun onActivityResult(result: ActivityResult) {
		val activity = (payload as CourseDetailFragment2).activity
		if (result.resultCode == Activity.RESULT_OK) {
			(activity as? BaseActivity)?.updateBannerVisibility()
		}
	}
}
