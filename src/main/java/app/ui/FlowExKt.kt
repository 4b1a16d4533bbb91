@file:JvmName("FlowExKt")

package app.ui

import app.remote.ApiError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun <T> Flow<Result<T>>.onSuccess(
    action: suspend (T) -> Unit
): Flow<Result<T>> = flow {
    // Every result is re-emitted unchanged; the action only observes successes.
    collect { result ->
        if (result is Result.Success) {
            action(result.value)
        }
        emit(result)
    }
}

fun <T> Flow<Result<T>>.onError(
    normalAction: suspend (ApiError) -> Unit = {},
    commonAction: suspend (ApiError) -> Unit = {}
): Flow<Result<T>> = flow {
    collect { result ->
        if (result is Result.Error) {
            // Each error goes to exactly one handler, chosen by isCommon.
            if (!result.error.isCommon()) {
                normalAction(result.error)
            } else {
                commonAction(result.error)
            }
        }
        emit(result)
    }
}
