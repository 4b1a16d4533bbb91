package app.network.flows

import app.network.NetworkRepository
import app.remote.ApiError
import app.ui.ErrorMapper
import app.ui.Result
import kotlinx.coroutines.flow.FlowCollector

/**
 * The success payload is Boolean?, so Success(null) is a possible outcome distinct from an error;
 * callers must handle all three cases.
 */
class ReferralCodeUserCreatedFlow(
    private val repository: NetworkRepository,
    private val referralCode: String,
) {

    suspend fun collect(collector: FlowCollector<Result<Boolean?>>) {
        try {
            val response = repository.remoteDataSource.getReferralCodeUserCreated(referralCode)
            collector.emit(Result.Success(response))
        } catch (e: ApiError) {
            collector.emit(Result.Error(e))
        } catch (e: Exception) {
            e.printStackTrace()
            collector.emit(Result.Error(ErrorMapper.toApiError(e)))
        }
    }
}
