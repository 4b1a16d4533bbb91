/*
 * Back-press handler that ignores the callback it gets and calls
 * TestExamResultFragment.navigateToMain with its fragment. The callback is neither disabled nor
 * removed here.
 */
package app.result.listeners

import androidx.activity.OnBackPressedCallback
import com.valmetor.mydmv.android.ui.result.TestExamResultFragment

class ResultBackHandler(
    private val resultFragment: TestExamResultFragment
) : Function1<OnBackPressedCallback, Unit> {
    override fun invoke(callback: OnBackPressedCallback) {
        TestExamResultFragment.navigateToMain(resultFragment)
    }
}
