/*
 * Posts text as a comment on the post identified by postId. Each collection emits one Result,
 * holding either the created Comment or an ApiError.
 */
package app.network.flows

import app.data.models.Comment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.remote.ApiError
import app.ui.Result
import app.ui.toApiError
import app.network.flows.NetworkRepository
import kotlinx.coroutines.flow.flow

class PostCommentFlow(
    private val repository: NetworkRepository,
    private val postId: String,
    private val text: String,
) : Flow<Result<Comment>> {
    override suspend fun collect(collector: FlowCollector<Result<Comment>>) = collector.run {
        val data = try {
            repository.remoteDataSource.postComment(postId, text)
        } catch (e: ApiError) {
            // Emitting inside the catch and then returning ends collection after one Error, so the
            // Success emit at the end is never reached on failure.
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
