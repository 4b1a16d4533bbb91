/*
 * Wraps a single remote check of a referral code as a cold flow that emits one Result per
 * collection, Success with the response or Error on failure.
 */
package app.network.flows

import api.response.ReferralCodeResult
import kotlinx.coroutines.flow.FlowCollector
import app.remote.ApiError
import app.ui.ErrorMapper
import app.ui.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CheckReferralCodeFlow(
    private val repository: NetworkRepository,
    private val referralCode: String
) : Flow<Result<ReferralCodeResult>> {
    override suspend fun collect(collector: FlowCollector<Result<ReferralCodeResult>>) = collector.run {
        val response = try {
            repository.remoteDataSource.checkReferralCode(referralCode)
        } catch (e: ApiError) {
            emit(Result.Error(e))
            // Leaving the run block here skips the Success emit, so a failed call emits only its
            // Error.
            return@run
        } catch (e: Exception) {
            e.printStackTrace()
            emit(Result.Error(ErrorMapper.toApiError(e)))
            return@run
        }
        emit(Result.Success(response))
    }
}
