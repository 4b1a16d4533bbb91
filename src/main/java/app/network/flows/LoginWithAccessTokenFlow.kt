package app.network.flows

import app.ui.ErrorMapper
import app.ui.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Each collection calls loginWithAccessToken with the same token and emits exactly one Success or
 * Error.
 */
class LoginWithAccessTokenFlow(
    private val repository: NetworkRepository,
    private val accessToken: String
) {
    fun asFlow(): Flow<Result<LoginMobileResponse>> = flow {
        try {
            val response =
                repository.remoteDataSource.loginWithAccessToken(accessToken)
            emit(Result.Success(response))
        } catch (e: ApiError) {
            emit(Result.Error(e))
        } catch (e: Exception) {
            e.printStackTrace()
            emit(Result.Error(ErrorMapper.toApiError(e)))
        }
    }
}
