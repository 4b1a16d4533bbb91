package courses.detail.callbacks

import b6.ReviewFlowListener
import b6.ReviewHolder
import com.google.android.play.core.review.ReviewManagerFactory
import com.valmetor.mydmv.android.ui.courses.detail.CourseDetailFragment2

internal class RequestInAppReview(
	private val fragment: CourseDetailFragment2,
) : () -> Unit {
	override fun invoke() {
		// The review is requested at most once per holder; the flag is set before the request so
		// repeat calls return early even if it fails.
		val holder = ReviewHolder.instance() ?: return
		val activity = fragment.requireActivity()
		if (holder.requested) return
		holder.requested = true
		val context = activity.applicationContext ?: activity
		val manager = ReviewManagerFactory.create(context)
		// Requests the review flow from the Play Store service; fails at once when the service is unavailable.
		val task = manager.requestReviewFlow()
		task.addOnCompleteListener(
			ReviewFlowListener(
				reviewManager = manager,
				activity = activity,
				reviewHolder = holder
			)
		)
	}
}
