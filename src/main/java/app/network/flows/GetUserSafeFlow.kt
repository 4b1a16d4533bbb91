/*
 * A cold flow: each time it is collected it fetches the user from the remote data source once,
 * then emits a single Result, either Success holding the response or Error holding the failure.
 */
package app.network.flows

import api.response.BaseLoginResponse
import app.data.models.User
import kotlinx.coroutines.flow.Flow
import app.remote.ApiError
import app.ui.ErrorMapper
import app.ui.Result
import kotlinx.coroutines.flow.FlowCollector

class GetUserSafeFlow(
    private val repository: NetworkRepository
) : Flow<Result<BaseLoginResponse<User>>> {

    override suspend fun collect(collector: FlowCollector<Result<BaseLoginResponse<User>>>) {
        val remote = try {
            repository.remoteDataSource.getUser()
        } catch (error: ApiError) {
            collector.emit(Result.Error(error))
            return
        } catch (error: Exception) {
            error.printStackTrace()
            collector.emit(Result.Error(ErrorMapper.toApiError(error)))
            return
        }
        collector.emit(Result.Success(remote))
    }
}
