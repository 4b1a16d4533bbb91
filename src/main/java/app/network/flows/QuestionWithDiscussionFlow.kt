package app.network.flows

import app.network.NetworkRepository
import app.remote.ApiError
import app.ui.ErrorMapper
import app.ui.Result
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps one remote call as a single emission: exactly one Success or Error reaches the collector
 * per collect call; questionId and discussionKey may be null and pass through unchanged.
 */
class QuestionWithDiscussionFlow(
    private val repository: NetworkRepository,
    private val questionId: Int?,
    private val discussionKey: String?,
) {

    suspend fun collect(collector: FlowCollector<Result<QuestionWithDiscussion>>) {
        try {
            val response = repository.remoteDataSource.getQuestionWithDiscussion(questionId, discussionKey)
            collector.emit(Result.Success(response))
        } catch (e: ApiError) {
            collector.emit(Result.Error(e))
        } catch (e: Exception) {
            e.printStackTrace()
            collector.emit(Result.Error(ErrorMapper.toApiError(e)))
        }
    }
}
