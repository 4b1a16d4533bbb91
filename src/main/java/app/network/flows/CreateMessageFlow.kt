/*
 * Sends a message into the conversation identified by conversationId. Each collection calls the
 * remote data source again and emits a single Result that carries either the returned conversation
 * or an error.
 */
package app.network.flows

import api.response.ConversationResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.remote.ApiError
import app.ui.Result
import app.ui.toApiError
import data.network.request.MessageRequest
import app.network.flows.NetworkRepository
import kotlinx.coroutines.flow.flow

class CreateMessageFlow(
    private val repository: NetworkRepository,
    private val conversationId: String,
    private val request: MessageRequest
) : Flow<Result<ConversationResponse>> {
    override suspend fun collect(collector: FlowCollector<Result<ConversationResponse>>) = collector.run {
        val data = try {
            repository.remoteDataSource.createMessage(conversationId, request)
        } catch (e: ApiError) {
            emit(Result.Error(e))
            // Returning here skips the final emit, so one collection never delivers both an Error
            // and a Success.
            return@run
        } catch (e: Exception) {
            e.printStackTrace()
            emit(Result.Error(e.toApiError()))
            return@run
        }
        emit(Result.Success(data))
    }
}
