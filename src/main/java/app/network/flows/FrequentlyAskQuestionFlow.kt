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
    try {
        // Emits exactly one Result per call; an empty question list still counts as Success.
        val questions = repository.remoteDataSource.getFrequentlyAskQuestion()
        emit(Result.Success(questions))
    } catch (e: ApiError) {
        emit(Result.Error(e))
    } catch (e: Exception) {
        e.printStackTrace()
        emit(Result.Error(ErrorMapper.toApiError(e)))
    }
})
