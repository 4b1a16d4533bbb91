package app.network.flows

import app.ui.ErrorMapper
import app.ui.Result
import errors.ApiError
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits exactly one Result: Success with the fetched posts, or Error; failures never propagate to
 * the collector as exceptions.
 */
internal suspend fun FlowCollector<Result<Any>>.drivingVideos(
    repository: NetworkRepository,
    tag: String,
    pageID: String
) {
    try {
        val posts = repository.remoteDataSource.getDrivingVideos(tag, pageID)
        emit(Result.Success(posts))
    } catch (e: ApiError) {
        emit(Result.Error(e))
    } catch (e: Exception) {
        e.printStackTrace()
        emit(Result.Error(ErrorMapper.toApiError(e)))
    }
}
