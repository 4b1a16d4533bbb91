/*
 * Replaces the contents of the fragment's testItems with the given questions and drops every
 * previous entry. No adapter is notified.
 */
package app.testhistory

import app.data.models.Question
import com.valmetor.mydmv.android.ui.test.history.TestHistoryFragment

class ReplaceListCallback(
    private val fragment: TestHistoryFragment
) : (List<Question>) -> Unit {
    override fun invoke(tests: List<Question>) {
        fragment.testItems.clear()
        fragment.testItems.addAll(tests)
    }
}
