package app.network.flows

import app.remote.ApiError
import app.ui.Result
import app.ui.toApiError
import data.network.request.MessageRequest
import data.repositories.NetworkRepository
import kotlinx.coroutines.flow.flow

class CreateMessageFlow(
    private val repository: NetworkRepository,
    private val conversationId: String,
    private val request: MessageRequest
) {
    /**
     * Posts to the conversation given by conversationId; every collection sends again, so
     * collecting twice creates two messages.
     */
    fun execute() = flow {
        try {
            val data = repository.remoteDataSource.createMessage(conversationId, request)
            emit(Result.Success(data))
        } catch (e: ApiError) {
            emit(Result.Error(e))
        } catch (e: Exception) {
            // Unexpected failures are logged and wrapped through toApiError rather than rethrown
            // to the collector.
            e.printStackTrace()
            emit(Result.Error(e.toApiError()))
        }
    }
}
