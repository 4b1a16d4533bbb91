package app.network.flows

import app.ui.ErrorMapper
import app.ui.Result
import errors.ApiError
import kotlinx.coroutines.flow.FlowCollector

/**
 * Filter tags
 */
internal suspend fun FlowCollector<Result<Any>>.filterTags(
    repository: NetworkRepository
) {
    try {
        // Emits exactly one Result; ApiError is forwarded as is, any other Exception is mapped
        // through ErrorMapper.
        val filterTags = repository.remoteDataSource.getFilterTags()
        emit(Result.Success(filterTags))
    } catch (e: ApiError) {
        emit(Result.Error(e))
    } catch (e: Exception) {
        e.printStackTrace()
        emit(Result.Error(ErrorMapper.toApiError(e)))
    }
}
