/*
 * Submits an OtpRequest login through the remote source and exposes the outcome as a cold flow
 * that emits one Result per collection, Success with the raw ResponseBody or Error.
 */
package app.network.flows

import okhttp3.ResponseBody
import kotlinx.coroutines.flow.FlowCollector
import app.remote.ApiError
import app.ui.ErrorMapper
import app.ui.Result
import data.network.request.OtpRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class LoginOtpFlow(
    private val repository: NetworkRepository,
    private val request: OtpRequest
) : Flow<Result<ResponseBody>> {
    override suspend fun collect(collector: FlowCollector<Result<ResponseBody>>) = collector.run {
        val response = try {
            repository.remoteDataSource.loginOTP(request)
        } catch (e: ApiError) {
            emit(Result.Error(e))
            // Returning ends collection after the Error, so Success is never emitted for a failed
            // call.
            return@run
        } catch (e: Exception) {
            e.printStackTrace()
            emit(Result.Error(ErrorMapper.toApiError(e)))
            return@run
        }
        emit(Result.Success(response))
    }
}
