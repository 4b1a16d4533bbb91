/*
 * Turns one referral-code acceptance call into a cold flow that emits exactly one Result per
 * collection: Success with the server response, or Error.
 */
package app.network.flows

import api.response.ReferralCodeResult
import kotlinx.coroutines.flow.FlowCollector
import app.remote.ApiError
import app.ui.ErrorMapper
import app.ui.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AcceptReferralCodeFlow(
    private val repository: NetworkRepository,
    private val referralCode: String
) : Flow<Result<ReferralCodeResult>> {
    /**
     * Each collect repeats the remote call; an ApiError is passed through unchanged, while any
     * other Exception is printed and converted by ErrorMapper.
     */
    override suspend fun collect(collector: FlowCollector<Result<ReferralCodeResult>>) = collector.run {
        val response = try {
            repository.remoteDataSource.acceptReferralCode(referralCode)
        } catch (e: ApiError) {
            emit(Result.Error(e))
            return@run
        } catch (e: Exception) {
            e.printStackTrace()
            emit(Result.Error(ErrorMapper.toApiError(e)))
            return@run
        }
        emit(Result.Success(response))
    }
}
