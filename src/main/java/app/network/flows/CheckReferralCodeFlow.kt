package app.network.flows

import app.ui.ErrorMapper
import app.ui.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The code is checked anew on every collection; the flow completes after one Success or Error and
 * does not rethrow.
 */
class CheckReferralCodeFlow(
    private val repository: NetworkRepository,
    private val referralCode: String
) {
    fun asFlow(): Flow<Result<ReferralCodeResponse>> = flow {
        try {
            val response =
                repository.remoteDataSource.checkReferralCode(referralCode)
            emit(Result.Success(response))
        } catch (e: ApiError) {
            emit(Result.Error(e))
        } catch (e: Exception) {
            e.printStackTrace()
            emit(Result.Error(ErrorMapper.toApiError(e)))
        }
    }
}
