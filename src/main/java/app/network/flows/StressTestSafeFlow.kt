/*
 * Fetches stress-test questions, which share the PastTestResponse shape, using two strings and two
 * ints, and emits one Result per collection: the response on success, an ApiError otherwise.
 */
package app.network.flows

import api.response.PastTestResponse
import app.remote.ApiError
import app.ui.ErrorMapper
import app.ui.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class StressTestSafeFlow(

    private val repository: NetworkRepository,
    private val firstArg: String,
    private val secondArg: String,
    private val intArg: Int,
    private val secondIntArg: Int,

) : Flow<Result<PastTestResponse>> {

    override suspend fun collect(
        collector: FlowCollector<Result<PastTestResponse>>) {

        // The four arguments go to getQuestionStressTest in constructor order, and none of them is
        // checked or changed here.
        val data = try {
            repository.remoteDataSource.getQuestionStressTest(firstArg, secondArg, intArg,
                secondIntArg)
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
