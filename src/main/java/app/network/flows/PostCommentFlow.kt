package app.network.flows

import app.remote.ApiError
import app.ui.Result
import app.ui.toApiError
import data.repositories.NetworkRepository
import kotlinx.coroutines.flow.flow

class PostCommentFlow(
    private val repository: NetworkRepository,
    private val postId: String,
    private val text: String,
) {
    /**
     * Each collection posts text to postId anew; errors arrive as Result.Error, never as thrown
     * exceptions.
     */
    fun execute() = flow {
        try {
            val data = repository.remoteDataSource.postComment(postId, text)
            emit(Result.Success(data))
        } catch (e: ApiError) {
            emit(Result.Error(e))
        } catch (e: Exception) {
            e.printStackTrace()
            emit(Result.Error(e.toApiError()))
        }
    }
}
