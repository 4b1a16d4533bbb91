/*
 * Sends a token request and exposes the raw ResponseBody as a cold flow; each collection resends
 * the request and emits one Result.
 */
package app.network.flows

import okhttp3.ResponseBody
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.ui.ErrorMapper
import app.ui.Result
import data.network.request.TokenRequest
import app.remote.ApiError
import kotlinx.coroutines.flow.FlowCollector

class UploadTokenFlow(
    repository: NetworkRepository,
    request: TokenRequest
) : Flow<Result<ResponseBody>> by flow({
    val response = try {
        repository.remoteDataSource.uploadToken(request)
    } catch (e: ApiError) {
        emit(Result.Error(e))
        // Returns from the flow block so that, after an error, no Success is emitted as well.
        return@flow
    } catch (e: Exception) {
        e.printStackTrace()
        emit(Result.Error(ErrorMapper.toApiError(e)))
        return@flow
    }
    emit(Result.Success(response))
})
