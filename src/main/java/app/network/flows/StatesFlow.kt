/*
 * Fetches the states list as a cold flow that takes no parameters; each collect makes one remote
 * call and emits one Result.
 */
package app.network.flows

import api.response.StatesResponse
import kotlinx.coroutines.flow.Flow
import app.network.flows.NetworkRepository
import app.remote.ApiError
import app.ui.ErrorMapper
import app.ui.Result
import kotlinx.coroutines.flow.FlowCollector

class StatesFlow(
    private val repository: NetworkRepository
) : Flow<Result<StatesResponse>> {

    override suspend fun collect(collector: FlowCollector<Result<StatesResponse>>) {
        val response = try {
            repository.remoteDataSource.getStates()
        } catch (e: ApiError) {
            collector.emit(Result.Error(e))
            return
        } catch (e: Exception) {
            e.printStackTrace()
            collector.emit(Result.Error(ErrorMapper.toApiError(e)))
            return
        }
        // This line is reached only when the call returned without throwing, so a success and an
        // error are never both emitted.
        collector.emit(Result.Success(response))
    }
}
