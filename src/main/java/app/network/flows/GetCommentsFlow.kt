/*
 * Fetches one page of a discussion's comments, using the given sort order, direction and page
 * number, as a cold Flow that emits a single Result each time it is collected.
 */
package app.network.flows

import api.response.BaseRemoteResponse
import app.data.models.Comment
import kotlinx.coroutines.flow.Flow
import app.remote.ApiError
import app.ui.ErrorMapper
import app.ui.Result
import kotlinx.coroutines.flow.FlowCollector

class GetCommentsFlow(
    private val repository: NetworkRepository,
    private val discussionId: String,
    private val sortOrder: String,
    private val ascending: Boolean?,
    private val page: Int?
) : Flow<Result<BaseRemoteResponse<Comment>>> {

    override suspend fun collect(collector: FlowCollector<Result<BaseRemoteResponse<Comment>>>) {
        val remote = try {
                repository.remoteDataSource.getComments(discussionId, sortOrder, ascending, page)
        } catch (e: ApiError) {
            collector.emit(Result.Error(e))
            // Returning keeps the Success emission below from running after an Error.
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
