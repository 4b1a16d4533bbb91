/*
 * Opens the per-question result detail from the result summary with a slide-left transition. For
 * course results, it may instead show the custom rating dialog when the app's counter is below the
 * stored limit.
 */
package app.result.listeners

import android.view.View
import app.ui.startActivitySlideLeft
import com.valmetor.mydmv.android.MyDMVApp
import com.valmetor.mydmv.android.ui.result.TestExamResultActivity
import com.valmetor.mydmv.android.ui.result.TestExamResultDetailFragment
import com.valmetor.mydmv.android.ui.result.TestExamResultFragment
import app.prefs.PrefKey

class ResultRatingClick (
    val ratingFragment: TestExamResultFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        val app = ratingFragment.activity?.application as? MyDMVApp?:return
        // Same rule as RatingPromptClick, but tracked by isRatingDialogShow, so each button can show the
        // dialog once.
        if (ratingFragment.fromCourse == true && ratingFragment.isRatingDialogShow != true) {
            val freq = ratingFragment.appPrefs.get(PrefKey.TOTAL_SHOW_CUSTOM_RATING_DIALOG, Int::class.javaObjectType) ?: 0
            if (app.counter < freq) {
                TestExamResultFragment.showCreditDialog(ratingFragment)
                ratingFragment.isRatingDialogShow = true
                // Returning here means this tap does not open the detail screen. A later tap, with
                // the flag now set, goes straight to it.
                return
            }
        }
        (ratingFragment.activity as? TestExamResultActivity)?.startActivitySlideLeft(
            dstFragment = TestExamResultDetailFragment.newInstance(ratingFragment.examList, ratingFragment.fromCourse, false),
            addToBackStack = true)
    }

}
