/*
 * Turns the frequently-asked-questions request into a cold flow; each collection calls the remote
 * source again and emits one Result, a failure becoming Result.Error rather than a thrown
 * exception.
 */
package app.network.flows

import api.response.FrequentlyResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.ui.ErrorMapper
import app.ui.Result
import app.remote.ApiError
import kotlinx.coroutines.flow.FlowCollector

class FrequentlyAskQuestionFlow(
    repository: NetworkRepository
) : Flow<Result<FrequentlyResponse>> by flow({
    val result: Result<FrequentlyResponse> = try {
        val questions = repository.remoteDataSource.getFrequentlyAskQuestion()
        Result.Success(questions)
    } catch (e: ApiError) {
        Result.Error(e)
    } catch (e: Exception) {
        e.printStackTrace()
        Result.Error(ErrorMapper.toApiError(e))
    }
    emit(result)
})
