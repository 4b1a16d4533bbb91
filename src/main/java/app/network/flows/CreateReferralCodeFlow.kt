/*
 * Asks the remote data source for a new referral code on every collection. It emits one Success
 * holding the result, or one Error if the call throws.
 */
package app.network.flows

import api.response.ReferralCodeResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.remote.ApiError
import app.ui.Result
import app.ui.toApiError
import app.network.flows.NetworkRepository
import kotlinx.coroutines.flow.flow

class CreateReferralCodeFlow(
    private val repository: NetworkRepository
) : Flow<Result<ReferralCodeResult>> {
    override suspend fun collect(collector: FlowCollector<Result<ReferralCodeResult>>) = collector.run {
        val data = try {
            repository.remoteDataSource.createReferralCode()
        } catch (e: ApiError) {
            emit(Result.Error(e))
            return@run
        } catch (e: Exception) {
            // The stack trace is printed before toApiError maps the exception. This keeps the
            // original failure visible in the log after conversion.
            e.printStackTrace()
            emit(Result.Error(e.toApiError()))
            return@run
        }
        emit(Result.Success(data))
    }
}
