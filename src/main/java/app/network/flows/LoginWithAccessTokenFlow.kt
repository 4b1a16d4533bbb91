/*
 * Logs in with an access token through the remote source and emits one Result per collection:
 * Success with the BaseLoginResponse wrapping a LoginResponse, or Error.
 */
package app.network.flows

import api.response.BaseLoginResponse
import api.response.LoginResponse
import kotlinx.coroutines.flow.FlowCollector
import app.remote.ApiError
import app.ui.ErrorMapper
import app.ui.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class LoginWithAccessTokenFlow(
    private val repository: NetworkRepository,
    private val accessToken: String
) : Flow<Result<BaseLoginResponse<LoginResponse>>> {
    /**
     * The response is bound only when the call returns normally; both catch branches emit an Error
     * and exit run before the Success emit.
     */
    override suspend fun collect(collector: FlowCollector<Result<BaseLoginResponse<LoginResponse>>>) = collector.run {
        val response = try {
            repository.remoteDataSource.loginWithAccessToken(accessToken)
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
