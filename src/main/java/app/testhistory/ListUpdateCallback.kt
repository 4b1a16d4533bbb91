/*
 * Applies a loaded list of exam tests to the history fragment. An empty list shows the empty-state
 * group and hides the list. Otherwise the tests are sorted newest first, copied into historyItems,
 * and the adapter redraws everything.
 */
package app.testhistory

import app.data.models.ExamTest
import app.ui.setGone
import app.ui.setVisible
import com.valmetor.mydmv.android.ui.test.history.TestHistoryFragment

class ListUpdateCallback(
    private val fragment: TestHistoryFragment
) : (List<ExamTest>) -> Unit {
    override fun invoke(tests: List<ExamTest>) {
        if (tests.isEmpty()) {
            fragment.binding
                .grEmpty.setVisible()
            fragment.binding
                .recyclerViewTestHistory.setGone()
            // Returning here leaves historyItems as it was, so its old contents stay behind the
            // hidden list.
            return
        }
        fragment.binding
            .grEmpty.setGone()
        fragment.binding
            .recyclerViewTestHistory.setVisible()
        tests.sortedWith(TestDateComparator())?.let {
            // Items replace the previous list, so calling this twice shows no duplicates.
            fragment.historyItems.clear()
            fragment.historyItems.addAll(it)
            fragment.binding.recyclerViewTestHistory.adapter?.notifyDataSetChanged()
        }
    }
}
