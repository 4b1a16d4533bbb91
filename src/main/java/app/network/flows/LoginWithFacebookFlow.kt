package app.network.flows

import app.remote.ApiError
import app.ui.Result
import app.ui.toApiError
import data.network.request.LoginRequest
import data.repositories.NetworkRepository
import kotlinx.coroutines.flow.flow

class LoginWithFacebookFlow(
    private val repository: NetworkRepository,
    private val request: LoginRequest
) {
    /**
     * Each collection repeats the Facebook login call; collectors receive one Result and
     * completion.
     */
    fun execute() = flow {
        try {
            val data = repository.remoteDataSource.loginWithFacebook(request)
            emit(Result.Success(data))
        } catch (e: ApiError) {
            emit(Result.Error(e))
        } catch (e: Exception) {
            e.printStackTrace()
            emit(Result.Error(e.toApiError()))
        }
    }
}
