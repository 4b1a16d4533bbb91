/*
 * Requests one past test using a string and two int arguments, and emits the outcome as a single
 * Result, Success or Error, each time it is collected.
 */
package app.network.flows

import api.response.PastTestResponse
import app.remote.ApiError
import app.ui.ErrorMapper
import app.ui.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PastTestByIdSafeFlow(

    private val repository: NetworkRepository,
    private val firstArg: String,
    private val intArg: Int,
    private val secondIntArg: Int

) : Flow<Result<PastTestResponse>> {

    override suspend fun collect(
        collector: FlowCollector<Result<PastTestResponse>>) {

        val data = try {
            repository.remoteDataSource.getQuestionPastTestById(firstArg,
                intArg, secondIntArg)
        } catch (e: ApiError) {
            collector.emit(Result.Error(e))
            return
        } catch (e: Exception) {
            e.printStackTrace()
            collector.emit(Result.Error(ErrorMapper.toApiError(e)))
            return
        }
        // Because this emit sits outside the try, an exception thrown by the downstream collector
        // propagates instead of being reported as Result.Error.
        collector.emit(Result.Success(data))

    }
}
