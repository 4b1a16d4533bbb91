package app.network.flows

import okhttp3.ResponseBody
import kotlinx.coroutines.flow.Flow
import app.remote.ApiError
import app.ui.ErrorMapper
import app.ui.Result
import kotlinx.coroutines.flow.FlowCollector

/**
 * Removes the current user's like from a discussion.
 *
 * @property repository The [NetworkRepository] handling remote calls
 * @property discussionId The identifier of the discussion from which the like is removed
 */
class UnlikeDiscussionFlow(
    private val repository: NetworkRepository,
    private val discussionId: String
) : Flow<Result<ResponseBody>> {
    /**
     * Executes the API request to unlike the given discussion.
     * Emits the result of the operation wrapped in a [Result].
     */
    override suspend fun collect(collector: FlowCollector<Result<ResponseBody>>) {
        // Exactly one value is emitted per call. Because collector.emit is outside the try, a
        // failure in the downstream collector during the Success emission is not caught here, and
        // no Error follows the Success.
        val remote = try {
            repository.remoteDataSource.unlikeDiscussion(discussionId)
        } catch (e: ApiError) {
            collector.emit(Result.Error(e))
            return
        } catch (e: Exception) {
            // The stack trace is printed before mapping, because ErrorMapper output may not keep
            // the original exception's details.
            e.printStackTrace()
            // Map other exceptions to an ApiError
            collector.emit(Result.Error(ErrorMapper.toApiError(e)))
            return
        }
        collector.emit(Result.Success(remote))
    }
}
