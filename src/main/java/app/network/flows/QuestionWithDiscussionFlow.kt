/*
 * Wraps one remote fetch of a question and its discussion as a cold flow: every collect makes a
 * new call and emits a single Result, either success with the response or an error.
 */
package app.network.flows

import api.response.BaseRemoteResponse
import app.data.models.QuestionDiscussion
import kotlinx.coroutines.flow.Flow
import app.network.flows.NetworkRepository
import app.remote.ApiError
import app.ui.ErrorMapper
import app.ui.Result
import kotlinx.coroutines.flow.FlowCollector

class QuestionWithDiscussionFlow(
    private val repository: NetworkRepository,
    private val questionId: Int?,
    private val discussionKey: String?,
) : Flow<Result<BaseRemoteResponse<QuestionDiscussion>>> {

    override suspend fun collect(collector: FlowCollector<Result<BaseRemoteResponse<QuestionDiscussion>>>) {
        // The success value is emitted after the try block, so an exception thrown by the
        // collector itself is not turned into an error result.
        val response = try {
            repository.remoteDataSource.getQuestionWithDiscussion(questionId, discussionKey)
        } catch (e: ApiError) {
            collector.emit(Result.Error(e))
            return
        } catch (e: Exception) {
            e.printStackTrace()
            collector.emit(Result.Error(ErrorMapper.toApiError(e)))
            return
        }
        collector.emit(Result.Success(response))
    }
}
