/*
 * Closes the exam result detail screen. When it was opened from history, it reports back to a
 * parent fragment; otherwise it finishes the hosting activity with RESULT_OK.
 */
package app.result.listeners

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResult
import com.valmetor.mydmv.android.ui.result.TestExamResultDetailFragment

class ExamFinishClick(
    val fragment: TestExamResultDetailFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        // A missing argument defaults to false, so the activity path is taken.
        if (fragment.arguments?.getBoolean("ARG_IS_OPEN_FROM_HISTORY", false) == true) {
            fragment.setFragmentResult("REQUEST_KEY_TEST_EXAM", Bundle(0))
        } else {
            fragment.activity?.setResult(Activity.RESULT_OK)
            fragment.activity?.finish()
        }
    }
}
