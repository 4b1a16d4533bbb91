/*
 * Publishes each locally stored question emission to missions; flowOn moves only the repository
 * reading to IO, and the assignment runs in the caller's context.
 */
package app.testhistory

import com.valmetor.mydmv.android.ui.test.history.TestHistoryViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn

class RequestQuestionsJob(private val viewModel: TestHistoryViewModel) {
    suspend fun run() {
        viewModel.localRepository.getQuestions()
            .flowOn(Dispatchers.IO)
            .collect { viewModel.missions.value = it }
    }
}
