/*
 * Publishes each local history emission to historyRecords; flowOn moves only the reading to IO,
 * and run suspends until the flow completes.
 */
package app.testhistory

import com.valmetor.mydmv.android.ui.test.history.TestHistoryViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn

class RequestTestedJob(private val viewModel: TestHistoryViewModel) {
    suspend fun run() {
        viewModel.localRepository.getHistory()
            .flowOn(Dispatchers.IO)
            .collect { viewModel.historyRecords.value = it }
    }
}
