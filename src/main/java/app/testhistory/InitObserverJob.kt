/*
 * Appends each emitted batch of stored course categories to the fragment's result list without
 * clearing it, so repeated emissions accumulate.
 */
package app.testhistory

import com.valmetor.mydmv.android.ui.test.history.TestHistoryFragment
import kotlinx.coroutines.flow.collectLatest

class InitObserverJob(private val fragment: TestHistoryFragment) {
    suspend fun run() {
        fragment.historyViewModel.localRepository.observeCourses().collectLatest { categories ->
            fragment.resultItems.addAll(categories)
        }
    }
}
