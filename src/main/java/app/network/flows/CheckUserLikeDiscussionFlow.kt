/*
 * Asks the remote source whether the given user likes the given discussion and exposes the answer
 * as a cold flow that emits a single Result on each collection.
 */
package app.network.flows

import api.response.LikeResponse
import kotlinx.coroutines.flow.FlowCollector
import app.remote.ApiError
import app.ui.ErrorMapper
import app.ui.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CheckUserLikeDiscussionFlow(
    private val repository: NetworkRepository,
    private val discussionId: String,
    private val userId: String
) : Flow<Result<LikeResponse>> {
    override suspend fun collect(collector: FlowCollector<Result<LikeResponse>>) = collector.run {
        val response = try {
            repository.remoteDataSource.checkUserLikeDiscussion(discussionId, userId)
        } catch (e: ApiError) {
            emit(Result.Error(e))
            return@run
        } catch (e: Exception) {
            // Any other exception is printed, then mapped through ErrorMapper.toApiError before
            // emission, so both failure branches end in Result.Error.
            e.printStackTrace()
            emit(Result.Error(ErrorMapper.toApiError(e)))
            return@run
        }
        emit(Result.Success(response))
    }
}
