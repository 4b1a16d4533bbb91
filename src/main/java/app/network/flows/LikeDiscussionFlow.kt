/*
 * Sends a like for one discussion through the remote source and emits the raw ResponseBody, or an
 * Error, as the single value of a cold flow.
 */
package app.network.flows

import okhttp3.ResponseBody
import kotlinx.coroutines.flow.FlowCollector
import app.remote.ApiError
import app.ui.ErrorMapper
import app.ui.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class LikeDiscussionFlow(
    private val repository: NetworkRepository,
    private val discussionId: String
) : Flow<Result<ResponseBody>> {
    override suspend fun collect(collector: FlowCollector<Result<ResponseBody>>) = collector.run {
        val response = try {
            // The call runs anew on every collect, so collecting twice sends the like twice.
            repository.remoteDataSource.likeDiscussion(discussionId)
        } catch (e: ApiError) {
            emit(Result.Error(e))
            return@run
        } catch (e: Exception) {
            e.printStackTrace()
            emit(Result.Error(ErrorMapper.toApiError(e)))
            return@run
        }
        emit(Result.Success(response))
    }
}
