/*
 * Decides what a rating-prompt tap does on the result screen. For course results it may show the
 * custom rating dialog when the app's counter is below a stored limit; otherwise it navigates to
 * the main screen.
 */
package app.result.listeners

import android.view.View
import com.valmetor.mydmv.android.MyDMVApp
import com.valmetor.mydmv.android.ui.result.TestExamResultFragment
import app.prefs.PrefKey

class RatingPromptClick(val ratingFragment: TestExamResultFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        val app = ratingFragment.activity?.application as? MyDMVApp
        // If the activity is detached or the application is not a MyDMVApp, the tap does nothing.
        val appContext = app?: return
        // The custom rating dialog is offered only for course results, and at most once per
        // fragment through isShowRatingDialog.
        if (ratingFragment.fromCourse == true && ratingFragment.isShowRatingDialog != true) {
            val freq =
                ratingFragment.appPrefs.get(PrefKey.TOTAL_SHOW_CUSTOM_RATING_DIALOG, Int::class.javaObjectType) ?: 0
            // An unset preference gives a limit of 0, so the dialog is skipped. With a limit of 3
            // and a counter of 2, the dialog is shown.
            if (appContext.counter < freq) {
                TestExamResultFragment.showCreditDialog(ratingFragment)
                ratingFragment.isShowRatingDialog = true
            } else{
                TestExamResultFragment.navigateToMain(ratingFragment)
            }
        } else {
            TestExamResultFragment.navigateToMain(ratingFragment)
        }
    }

}
