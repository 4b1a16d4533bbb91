package app.courses

import app.ui.NoOpBundleAction
import app.ui.startActivitySlideRight
import com.valmetor.mydmv.android.ui.review.ReviewActivity

/**
 * Opens the review of tough lessons and questions; nothing happens once the fragment is detached.
 */
class ReviewClickListener(private val fragment: CoursesFragment) : () -> Unit {
    override fun invoke() {
        fragment.activity?.startActivitySlideRight(ReviewActivity::class.java, NoOpBundleAction)
    }
}
