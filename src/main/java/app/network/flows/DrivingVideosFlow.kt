/*
 * Wraps the driving-videos request for a tag and page as a cold flow; each collection repeats the
 * request, emits one Result, then completes.
 */
package app.network.flows

import api.response.BaseRemoteResponse
import app.data.models.DrivingVideo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.ui.ErrorMapper
import app.ui.Result
import app.remote.ApiError
import kotlinx.coroutines.flow.FlowCollector

class DrivingVideosFlow(
    repository: NetworkRepository,
    tag: String,
    pageID: String
) : Flow<Result<BaseRemoteResponse<DrivingVideo>>> by flow({
    val result: Result<BaseRemoteResponse<DrivingVideo>> = try {
        val posts = repository.remoteDataSource.getDrivingVideos(tag, pageID)
        Result.Success(posts)
    } catch (e: ApiError) {
        Result.Error(e)
    } catch (e: Exception) {
        e.printStackTrace()
        Result.Error(ErrorMapper.toApiError(e))
    }
    emit(result)
})
