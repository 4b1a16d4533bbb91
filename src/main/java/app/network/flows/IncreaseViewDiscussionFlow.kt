/*
 * A cold flow: each time it is collected it sends the increaseViewDiscussion request for the
 * discussionId given at construction, then emits one Result, either the raw response body or the
 * error.
 */
package app.network.flows

import okhttp3.ResponseBody
import kotlinx.coroutines.flow.Flow
import app.remote.ApiError
import app.ui.ErrorMapper
import app.ui.Result
import kotlinx.coroutines.flow.FlowCollector

class IncreaseViewDiscussionFlow(
    private val repository: NetworkRepository,
    private val discussionId: String
) : Flow<Result<ResponseBody>> {

    override suspend fun collect(collector: FlowCollector<Result<ResponseBody>>) {
        val remote = try {
            repository.remoteDataSource.increaseViewDiscussion(discussionId)
        } catch (error: ApiError) {
            collector.emit(Result.Error(error))
            return
        } catch (error: Exception) {
            error.printStackTrace()
            collector.emit(Result.Error(ErrorMapper.toApiError(error)))
            return
        }
        collector.emit(Result.Success(remote))
    }
}
