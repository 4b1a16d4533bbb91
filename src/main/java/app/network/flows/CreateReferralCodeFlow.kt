package app.network.flows

import app.remote.ApiError
import app.ui.Result
import app.ui.toApiError
import data.repositories.NetworkRepository
import kotlinx.coroutines.flow.flow

class CreateReferralCodeFlow(
    private val repository: NetworkRepository
) {
    /**
     * No input needed; each collection asks for a new referral code, so repeated collection
     * repeats the request.
     */
    fun execute() = flow {
        try {
            val data = repository.remoteDataSource.createReferralCode()
            emit(Result.Success(data))
        } catch (e: ApiError) {
            emit(Result.Error(e))
        } catch (e: Exception) {
            e.printStackTrace()
            emit(Result.Error(e.toApiError()))
        }
    }
}
