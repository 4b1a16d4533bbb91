/*
 * Looks up the user created for a referral code as a cold flow: each collect calls the remote data
 * source once and emits one Result.
 */
package app.network.flows

import api.response.BaseRemoteResponse
import app.data.models.ReferralCode
import kotlinx.coroutines.flow.Flow
import app.network.flows.NetworkRepository
import app.remote.ApiError
import app.ui.ErrorMapper
import app.ui.Result
import kotlinx.coroutines.flow.FlowCollector

class ReferralCodeUserCreatedFlow(
    private val repository: NetworkRepository,
    private val referralCode: String,
) : Flow<Result<BaseRemoteResponse<ReferralCode>>> {

    override suspend fun collect(collector: FlowCollector<Result<BaseRemoteResponse<ReferralCode>>>) {
        val response = try {
            repository.remoteDataSource.getReferralCodeUserCreated(referralCode)
        } catch (e: ApiError) {
            // An ApiError from the data source goes to the collector unchanged, and the return
            // ends collection so no success value follows.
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
