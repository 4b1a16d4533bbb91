/*
 * Verifies an OTP request as a cold flow; each collection resends it and emits one Result with the
 * login response or an error.
 */
package app.network.flows

import api.response.BaseLoginResponse
import api.response.OTPResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.ui.ErrorMapper
import app.ui.Result
import data.network.request.OTPRequest
import app.remote.ApiError
import kotlinx.coroutines.flow.FlowCollector

/**
 * verify OTP
 */
class VerifyOtpFlow(
    repository: NetworkRepository,
    otpRequest: OTPRequest
) : Flow<Result<BaseLoginResponse<OTPResponse>>> by flow({
    val questions = try {
        repository.remoteDataSource.verifyOTP(otpRequest)
    } catch (e: ApiError) {
        emit(Result.Error(e))
        return@flow
    } catch (e: Exception) {
        e.printStackTrace()
        // Exceptions other than ApiError are printed and converted by ErrorMapper so the collector
        // still receives a Result.Error.
        emit(Result.Error(ErrorMapper.toApiError(e)))
        return@flow
    }
    emit(Result.Success(questions))
})
