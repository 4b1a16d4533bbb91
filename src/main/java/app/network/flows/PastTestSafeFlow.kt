/*
 * Loads past-test questions for two string arguments through the repository's remote source and
 * wraps the reply in a Result, emitting once per collection.
 */
package app.network.flows

import api.response.PastTestResponse
import app.remote.ApiError
import app.ui.ErrorMapper
import app.ui.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PastTestSafeFlow(

    private val repository: NetworkRepository,
    private val firstArg: String,
    private val secondArg: String

) : Flow<Result<PastTestResponse>> {

    override suspend fun collect(
        collector: FlowCollector<Result<PastTestResponse>>) {

        val data = try {
            repository.remoteDataSource.getQuestionPastTest(firstArg, secondArg)
        } catch (e: ApiError) {
            // Each catch branch emits and then returns at once, so the success emit below never
            // runs after an error and the output stays at one value.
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
