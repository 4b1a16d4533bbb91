package app.network.flows

import app.ui.ErrorMapper
import app.ui.Result
import data.network.request.TokenRequest
import errors.ApiError
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Result<Any>>.uploadToken(
    repository: NetworkRepository,
    request: TokenRequest
) {
    try {
        // Exactly one Result is emitted per call; any failure becomes Result.Error, so collectors
        // never see a thrown exception.
        val response = repository.remoteDataSource.uploadToken(request)
        emit(Result.Success(response))
    } catch (e: ApiError) {
        emit(Result.Error(e))
    } catch (e: Exception) {
        // Non-API exceptions are logged, then converted so the UI layer only ever receives
        // ApiError.
        e.printStackTrace()
        emit(Result.Error(ErrorMapper.toApiError(e)))
    }
}
