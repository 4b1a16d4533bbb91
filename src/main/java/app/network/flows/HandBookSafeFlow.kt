/*
 * Wraps one handbook request in a cold Flow that emits a single Result each time it is collected:
 * Success with the response, or Error carrying an ApiError.
 */
package app.network.flows

import api.response.BaseRemoteResponse
import app.data.models.Handbook
import app.remote.ApiError
import app.ui.ErrorMapper
import app.ui.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class HandBookSafeFlow(

    private val repository: NetworkRepository,
    private val firstArg: String,
    private val secondArg: String

) : Flow<Result<BaseRemoteResponse<Handbook>>> {

    override suspend fun collect(
        collector: FlowCollector<Result<BaseRemoteResponse<Handbook>>>) {

        // Each collect call repeats the request with the two strings given to the constructor, and
        // nothing is cached between collections.
        val data = try {
            repository.remoteDataSource.getHandBook(firstArg, secondArg)
        } catch (e: ApiError) {
            collector.emit(Result.Error(e))
            return
        } catch (e: Exception) {
            e.printStackTrace()
            collector.emit(Result.Error(ErrorMapper.toApiError(e)))
            return
        }
        collector.emit(Result.Success(data))

    }
}
