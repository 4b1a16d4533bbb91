/*
 * Fetches the questions of one category as a cold flow; each collect repeats the remote call and
 * emits one Result.
 */
package app.network.flows

import api.response.PastTestResponse
import kotlinx.coroutines.flow.Flow
import app.network.flows.NetworkRepository
import app.remote.ApiError
import app.ui.ErrorMapper
import app.ui.Result
import kotlinx.coroutines.flow.FlowCollector

class QuestionsOfCategoryFlow(
    private val repository: NetworkRepository,
    private val category: String
) : Flow<Result<PastTestResponse>> {

    override suspend fun collect(collector: FlowCollector<Result<PastTestResponse>>) {
        val response = try {
            repository.remoteDataSource.getQuestionsOfCategory(category)
        } catch (e: ApiError) {
            collector.emit(Result.Error(e))
            return
        } catch (e: Exception) {
            // Any other exception is printed and then converted through ErrorMapper.toApiError
            // before it is wrapped in Result.Error.
            e.printStackTrace()
            collector.emit(Result.Error(ErrorMapper.toApiError(e)))
            return
        }
        collector.emit(Result.Success(response))
    }
}
