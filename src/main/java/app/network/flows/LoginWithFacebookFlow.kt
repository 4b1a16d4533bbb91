/*
 * Performs a social login through the data source's loginWithFacebook call, using the given
 * SocialLoginRequest. Each collection emits exactly one Result: either the wrapped login response
 * or an ApiError that describes the failure.
 */
package app.network.flows

import api.response.BaseLoginResponse
import api.response.LoginResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.remote.ApiError
import app.ui.Result
import app.ui.toApiError
import data.network.request.SocialLoginRequest as LoginRequest
import app.network.flows.NetworkRepository
import kotlinx.coroutines.flow.flow

class LoginWithFacebookFlow(
    private val repository: NetworkRepository,
    private val request: LoginRequest
) : Flow<Result<BaseLoginResponse<LoginResponse>>> {
    override suspend fun collect(collector: FlowCollector<Result<BaseLoginResponse<LoginResponse>>>) = collector.run {
        val data = try {
            repository.remoteDataSource.loginWithFacebook(request)
        } catch (e: ApiError) {
            emit(Result.Error(e))
            return@run
        } catch (e: Exception) {
            e.printStackTrace()
            emit(Result.Error(e.toApiError()))
            return@run
        }
        // This line is reached only after the call succeeds, because both catch branches return
        // early.
        emit(Result.Success(data))
    }
}
