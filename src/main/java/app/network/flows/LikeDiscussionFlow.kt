package app.network.flows

import okhttp3.ResponseBody
import kotlinx.coroutines.flow.FlowCollector
import app.remote.ApiError
import app.ui.ErrorMapper
import app.ui.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Each collection calls likeDiscussion once and emits a single Result; the flow is cold, so
 * nothing is sent until collected.
 */
class LikeDiscussionFlow(
    private val repository: NetworkRepository,
    private val discussionId: String
) : Flow<Result<ResponseBody>> {
    override suspend fun collect(collector: FlowCollector<Result<ResponseBody>>) = collector.run {
        try {
            val response =
                repository.remoteDataSource.likeDiscussion(discussionId)
            emit(Result.Success(response))
        } catch (e: ApiError) {
            emit(Result.Error(e))
        } catch (e: Exception) {
            e.printStackTrace()
            emit(Result.Error(ErrorMapper.toApiError(e)))
        }
    }
}
