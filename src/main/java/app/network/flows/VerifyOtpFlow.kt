package app.network.flows

import app.ui.ErrorMapper
import app.ui.Result
import data.network.request.OTPRequest
import errors.ApiError
import kotlinx.coroutines.flow.FlowCollector

/**
 * verify OTP
 */
internal suspend fun FlowCollector<Result<Any>>.verifyOtp(
    repository: NetworkRepository,
    otpRequest: OTPRequest
) {
    try {
        // A single verifyOTP call; its result is emitted as Success, and any failure becomes
        // Result.Error rather than a thrown exception.
        val questions = repository.remoteDataSource.verifyOTP(otpRequest)
        emit(Result.Success(questions))
    } catch (e: ApiError) {
        emit(Result.Error(e))
    } catch (e: Exception) {
        e.printStackTrace()
        emit(Result.Error(ErrorMapper.toApiError(e)))
    }
}
