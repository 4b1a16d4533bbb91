/*
 * Click handler that sends a view click to the hosting activity's back dispatcher. If the fragment
 * has no activity, nothing happens.
 */
package app.result.listeners

import android.view.View
import com.valmetor.mydmv.android.ui.result.TestExamResultChildFragment

class BackNavigationLambda(private val resultFragment: TestExamResultChildFragment) :
    Function1<View, Unit> {
    override fun invoke(view: View) {
        resultFragment.activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
