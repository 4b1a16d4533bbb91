/*
 * Click listener that opens the test exam detail screen for the missed-test exam type. It passes
 * the type's id under "id_type_exam" and does nothing when the fragment has no activity.
 */
package app.review.ui

import android.view.View
import app.ui.openActivity
import app.data.models.ExamType2
import com.valmetor.mydmv.android.ui.review.ReviewFragment
import com.valmetor.mydmv.android.ui.test.detail.TestExamDetailActivity

class ExamDetailClickHandler(val fragment: ReviewFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        val activity = fragment.activity
        if (activity != null) {
            activity.openActivity(TestExamDetailActivity::class.java) {
                putInt("id_type_exam", ExamType2.MISSED_TEST.id)
            }
        }
    }
}
