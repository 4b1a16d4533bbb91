package app.network.flows

import app.remote.ApiError
import app.ui.ErrorMapper
import app.ui.Result
import kotlinx.coroutines.flow.FlowCollector

class IncreaseViewDiscussionFlow(
    private val repository: NetworkRepository,
    private val discussionId: String
) {

    /**
     * Errors are emitted rather than thrown. An ApiError passes through as is, and any other
     * Exception is printed and then converted by ErrorMapper.
     */
    suspend fun collect(collector: FlowCollector<Result<app.ApiResponse<Unit>>>) {
        try {
            repository.remoteDataSource.increaseViewDiscussion(discussionId).let {
                collector.emit(Result.Success(it))
            }
        } catch (error: ApiError) {
            collector.emit(Result.Error(error))
        } catch (error: Exception) {
            error.printStackTrace()
            collector.emit(Result.Error(ErrorMapper.toApiError(error)))
        }
    }
}
