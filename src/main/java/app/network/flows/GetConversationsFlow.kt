package app.network.flows

import api.response.MessageResponse
import kotlinx.coroutines.flow.Flow
import app.remote.ApiError
import app.ui.ErrorMapper
import app.ui.Result
import kotlinx.coroutines.flow.FlowCollector

/**
 * Retrieves a user's conversations and emits the outcome as a [Result].
 *
 * @property repository The [NetworkRepository] handling remote API calls
 * @property userId The ID of the user to retrieve conversations for
 */
class GetConversationsFlow(
    private val repository: NetworkRepository,
    private val userId: String
) : Flow<Result<MessageResponse>> {
    /**
     * Executes the API call to fetch the conversations.
     * The response or error is emitted wrapped in a [Result].
     */
    override suspend fun collect(collector: FlowCollector<Result<MessageResponse>>) {
        // One Result is emitted per call. The Success emission is outside the try, so if the
        // downstream collector throws, that exception is not caught here, and no Error is emitted
        // after the Success.
        val remote = try {
            repository.remoteDataSource.getConversations(userId)
        } catch (e: ApiError) {
            // The ApiError clause must stay above the Exception clause. Otherwise errors already
            // typed by the remote layer would be remapped by ErrorMapper.
            collector.emit(Result.Error(e))
            return
        } catch (e: Exception) {
            e.printStackTrace()
            // Map other exceptions to an ApiError
            collector.emit(Result.Error(ErrorMapper.toApiError(e)))
            return
        }
        collector.emit(Result.Success(remote))
    }
}
