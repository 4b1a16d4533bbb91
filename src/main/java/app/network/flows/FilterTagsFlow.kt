/*
 * Exposes the filter-tags request as a cold flow that, on each collection, emits exactly one
 * Result and completes.
 */
package app.network.flows

import api.response.BaseRemoteResponse
import app.data.models.Tag
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.ui.ErrorMapper
import app.ui.Result
import app.remote.ApiError
import kotlinx.coroutines.flow.FlowCollector

/**
 * Filter tags
 */
class FilterTagsFlow(
    repository: NetworkRepository
) : Flow<Result<BaseRemoteResponse<Tag>>> by flow({
    val filterTags = try {
        repository.remoteDataSource.getFilterTags()
    } catch (e: ApiError) {
        emit(Result.Error(e))
        // Ends the block so the success emit below is skipped after an error.
        return@flow
    } catch (e: Exception) {
        e.printStackTrace()
        emit(Result.Error(ErrorMapper.toApiError(e)))
        return@flow
    }
    emit(Result.Success(filterTags))
})
