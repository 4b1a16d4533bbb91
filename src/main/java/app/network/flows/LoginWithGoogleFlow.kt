package app.network.flows

import app.remote.ApiError
import app.ui.Result
import app.ui.toApiError
import data.network.request.LoginRequest
import data.repositories.NetworkRepository
import kotlinx.coroutines.flow.flow

class LoginWithGoogleFlow(
    private val repository: NetworkRepository,
    private val request: LoginRequest
) {
    /**
     * Collecting again repeats the Google login call; exactly one Result is emitted per
     * collection.
     */
    fun execute() = flow {
        try {
            val data = repository.remoteDataSource.loginWithGoogle(request)
            emit(Result.Success(data))
        } catch (e: ApiError) {
            emit(Result.Error(e))
        } catch (e: Exception) {
            e.printStackTrace()
            emit(Result.Error(e.toApiError()))
        }
    }
}
