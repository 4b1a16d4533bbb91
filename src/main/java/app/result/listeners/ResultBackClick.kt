/*
 * Passes a back-button tap on the result detail screen to the activity's back-press dispatcher,
 * and does nothing when the fragment is detached.
 */
package app.result.listeners

import android.view.View
import com.valmetor.mydmv.android.ui.result.TestExamResultDetailFragment

class ResultBackClick (
    val fragment: TestExamResultDetailFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.activity?.onBackPressedDispatcher?.onBackPressed()
    }

}
