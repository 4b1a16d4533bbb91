package app.ui

import api.response.BaseResponse
import com.google.gson.Gson
import retrofit2.Response
import app.remote.ApiError
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

// This function converts a Response2 object into a ServerError, extracting error details if possible.
// It tries to parse the error message from the error body and uses the response code, and falls back to unknown error if parsing fails.
fun <T> Response<T>.toServerError(): ApiError.ServerError {
    try {
        // A missing body becomes the text "null", which Gson fails on or maps to null, and falls
        // through to the unknown-error message.
        val errorBodyString = this.errorBody()?.string().toString()
        val errorModel = try {
            // Attempt to create a base response from the error body
            Gson().fromJson(errorBodyString, BaseResponse::class.java)
        } catch (e: Exception) {
            null
        }

        // The first nested error message wins, then the top-level message, then the unknown-error
        // message; an empty errors list throws and lands on the unknown-error message.
        val message = try {
            // Extract the error message from the base response, if available
            errorModel?.error?.errors?.get(0)?.message ?: errorModel?.error?.message ?: ApiError.ErrorType.UN_KNOW_EXCEPTION.message
        } catch (e: Exception) {
            ApiError.ErrorType.UN_KNOW_EXCEPTION.message
        }
        val code = this.code().toString()
        return ApiError.ServerError.ServerErrorWithMessage(code, message)
    } catch (e: Exception) {
        // Any failure while reading the body still keeps the HTTP status code.
        return ApiError.ServerError.ServerErrorWithMessage(this.code().toString(), ApiError.ErrorType.UN_KNOW_EXCEPTION.message)
    }
}

// This function converts a Throwable into an appropriate ApiError type based on the error type.
// It handles common exceptions like SocketTimeoutException, UnknownHostException, and ConnectException.
fun Throwable.toApiError(): ApiError {
    // UnknownHostException and ConnectException both map to the no-internet error; anything else
    // uses the code "1014" and its raw message, which becomes "null" when absent.
    return when (this) {
        is SocketTimeoutException -> ApiError.ErrorWithCode(ApiError.ErrorType.REQUEST_TIME_OUT_EXCEPTION.message, ApiError.ErrorType.REQUEST_TIME_OUT_EXCEPTION.code)
        is UnknownHostException -> ApiError.ErrorWithCode(ApiError.ErrorType.NO_INTERNET_EXCEPTION.message, ApiError.ErrorType.NO_INTERNET_EXCEPTION.code)
        is ConnectException -> ApiError.ErrorWithCode(ApiError.ErrorType.NO_INTERNET_EXCEPTION.message, ApiError.ErrorType.NO_INTERNET_EXCEPTION.code)
        else -> {
            // For unknown errors, create a generic ApiError with the error message and a default code
            ApiError.ErrorWithCode(this.message.toString(), "1014")
        }
    }
}

/** The two mappings above, for callers that name them through ErrorMapper. */
object ErrorMapper {
    fun <T> toServerError(response: Response<T>): ApiError.ServerError = response.toServerError()

    fun toApiError(throwable: Throwable): ApiError = throwable.toApiError()
}
