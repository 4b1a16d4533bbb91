package app.network.flows

import app.ui.ErrorMapper
import app.ui.Result
import errors.ApiError
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Result<Any>>.frequentlyAskQuestion(
    repository: NetworkRepository
) {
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
}
