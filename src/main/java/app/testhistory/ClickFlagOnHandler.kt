/*
 * Acts as a view click handler that passes true to the fragment's finishWithResult, whatever view
 * was clicked.
 */
package app.testhistory

import android.view.View
import com.valmetor.mydmv.android.ui.test.history.TestHistoryFragment

class ClickFlagOnHandler(
    private val fragment: TestHistoryFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.finishWithResult(true)
    }
}
