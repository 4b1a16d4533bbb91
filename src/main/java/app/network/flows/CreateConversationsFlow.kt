/*
 * Creates conversations from a MessageRequest as a cold flow. Each collection sends the request
 * once through the repository's remote data source and emits exactly one Result: Success with the
 * response, or Error.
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

class CreateConversationsFlow(
    private val repository: NetworkRepository,
    private val request: MessageRequest
) : Flow<Result<ConversationResponse>> {
    override suspend fun collect(collector: FlowCollector<Result<ConversationResponse>>) = collector.run {
        val data = try {
            repository.remoteDataSource.createConversations(request)
        } catch (e: ApiError) {
            emit(Result.Error(e))
            return@run
        } catch (e: Exception) {
            e.printStackTrace()
            emit(Result.Error(e.toApiError()))
            return@run
        }
        emit(Result.Success(data))
    }
}
