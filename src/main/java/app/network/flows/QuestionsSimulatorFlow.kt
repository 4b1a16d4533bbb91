/*
 * Loads a page of simulator questions for a subject and level as a cold flow, emitting exactly one
 * Result per collect.
 */
package app.network.flows

import api.response.PastTestResponse
import kotlinx.coroutines.flow.Flow
import app.network.flows.NetworkRepository
import app.remote.ApiError
import app.ui.ErrorMapper
import app.ui.Result
import kotlinx.coroutines.flow.FlowCollector

class QuestionsSimulatorFlow(
    private val repository: NetworkRepository,
    private val subject: String,
    private val level: String, private val offset: Int, private val limit: Int
) : Flow<Result<PastTestResponse>> {

    override suspend fun collect(collector: FlowCollector<Result<PastTestResponse>>) {
        val response = try {
            // Offset and limit go to the data source unchecked, so it enforces the paging bounds;
            // because both fields are fixed, the next page needs a new flow with a larger offset.
            repository.remoteDataSource.getQuestionsSimulator(subject, level, offset, limit)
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
