@file:JvmName("FlowExKt")

package app.ui

import app.remote.ApiError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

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

/**
 * [onSuccess] for the Java coroutine classes (a SuspendLambda taking the value and a continuation),
 * which Kotlin does not see as suspend functions.
 */
@JvmName("onSuccessJava")
fun <T> Flow<Result<T>>.onSuccess(action: Continuation<*>): Flow<Result<T>> =
    onSuccess { value -> action.invokeSuspend(value) }

/** [onError] for the Java coroutine classes; the action gets every error, common or not. */
@JvmName("onErrorJava")
fun <T> Flow<Result<T>>.onError(action: Continuation<*>): Flow<Result<T>> =
    onError(normalAction = { action.invokeSuspend(it) }, commonAction = { action.invokeSuspend(it) })

/**
 * [onError] as Java calls it with Kotlin's default-argument mask: bit 1 keeps the default of
 * normalAction, bit 2 that of commonAction.
 */
fun <T> Flow<Result<T>>.onError(
    normalAction: (suspend (ApiError) -> Unit)?,
    commonAction: (suspend (ApiError) -> Unit)?,
    mask: Int
): Flow<Result<T>> = onError(
    normalAction = normalAction?.takeIf { mask and 1 == 0 } ?: {},
    commonAction = commonAction?.takeIf { mask and 2 == 0 } ?: {}
)

@Suppress("UNCHECKED_CAST")
private suspend fun Continuation<*>.invokeSuspend(value: Any?) {
    suspendCoroutineUninterceptedOrReturn<Any?> { (this as Function2<Any?, Continuation<Any?>, Any?>).invoke(value, it) }
}
