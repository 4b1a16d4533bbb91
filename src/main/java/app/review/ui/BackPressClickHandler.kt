/*
 * Click listener that asks the host activity to handle a back press, doing nothing when detached.
 */
package app.review.ui

import android.view.View
import com.valmetor.mydmv.android.ui.review.ReviewFragment

class BackPressClickHandler(val fragment: ReviewFragment) : (View) -> Unit {
    override fun invoke(view: View)  { fragment.activity?.onBackPressedDispatcher?.onBackPressed() }
}
