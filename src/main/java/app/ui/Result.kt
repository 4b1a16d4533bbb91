/*
 * The outcome of a call, either a value or an ApiError.
 */
package app.ui

import app.remote.ApiError

sealed class Result<out T> {
    data class Success<T>(val value : T): Result<T>()
    data class Error(val error: ApiError): Result<Nothing>()
}
