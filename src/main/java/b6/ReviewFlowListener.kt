/*
 * Receives the result of a review-info request and hands the returned ReviewInfo, with the stored
 * activity, to the same ReviewManager.
 */
package b6

import android.app.Activity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager

/**
 * Launches the review flow once its request succeeds; a failed request is dropped and, as the
 * holder stays marked, not retried.
 */
class ReviewFlowListener(
    private val reviewManager: ReviewManager,
    private val activity: Activity,
    private val reviewHolder: ReviewHolder,
) : OnCompleteListener<ReviewInfo> {
    override fun onComplete(task: Task<ReviewInfo>) {
        // task.result is read only inside this check, since reading it on a failed task throws.
        if (task.isSuccessful) {
            reviewManager.launchReviewFlow(activity, task.result)
        }
    }
}
