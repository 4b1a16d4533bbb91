package app.network.flows

import app.remote.ApiError
import app.ui.Result
import app.ui.toApiError
import data.network.request.MessageRequest
import data.repositories.NetworkRepository
import kotlinx.coroutines.flow.flow

class CreateConversationsFlow(
    private val repository: NetworkRepository,
    private val request: MessageRequest
) {
    /**
     * Cold flow: each collection makes a fresh call, and it emits exactly one Result, Success or
     * Error, then completes.
     */
    fun execute() = flow {
        try {
            val data = repository.remoteDataSource.createConversations(request)
            emit(Result.Success(data))
        } catch (e: ApiError) {
            emit(Result.Error(e))
        } catch (e: Exception) {
            // Other exceptions are printed, then converted with toApiError so collectors only ever
            // see ApiError.
            e.printStackTrace()
            emit(Result.Error(e.toApiError()))
        }
    }
}
