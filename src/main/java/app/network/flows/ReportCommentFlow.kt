/*
 * Calls reportComment with the stored discussionId and reason each time the Flow is collected, and
 * emits one Result holding either the raw response body or the failure.
 */
package app.network.flows

import okhttp3.ResponseBody
import kotlinx.coroutines.flow.Flow
import app.remote.ApiError
import app.ui.ErrorMapper
import app.ui.Result
import kotlinx.coroutines.flow.FlowCollector

class ReportCommentFlow(
    val repository: NetworkRepository,
    val discussionId: String,
    val reason: String
) : Flow<Result<ResponseBody>> {

    override suspend fun collect(collector: FlowCollector<Result<ResponseBody>>) {
        val remote = try {
            repository.remoteDataSource.reportComment(discussionId, reason)
        } catch (apiError: ApiError) {
            collector.emit(Result.Error(apiError))
            return
        } catch (e: Exception) {
            e.printStackTrace()
            // Other exceptions are printed and passed through ErrorMapper, so both failure paths
            // end in Result.Error.
            collector.emit(Result.Error(ErrorMapper.toApiError(e)))
            return
        }
        collector.emit(Result.Success(remote))
    }
}
