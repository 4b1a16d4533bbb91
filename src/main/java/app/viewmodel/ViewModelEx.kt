package app.viewmodel

import androidx.lifecycle.ViewModel
import app.data.error.ApiError
import app.ui.Result
import app.ui.onError
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * Returns one loading flow per ViewModel: the first call stores it under the tag key, and later
 * calls get the same instance. It starts at false.
 */
fun <T : ViewModel> T.getLoadingFlow(): MutableStateFlow<Boolean> {
    return this.getTag("androidx.lifecycle.LoadingFlow") ?: this.setTagIfAbsent("androidx.lifecycle.LoadingFlow",
        MutableStateFlow(false)
    )
}

fun <F, T : ViewModel> Flow<Result<F>>.bindLoading(viewModel: T): Flow<Result<F>> {
    // Sets loading true when collection starts and false when it ends, whether it completes, fails
    // or is cancelled.
    return this.onStart {
        viewModel.getLoadingFlow().value = true
    }.onCompletion {
        viewModel.getLoadingFlow().value = false
    }
}

fun <T : ViewModel> T.getErrorFlow(): MutableSharedFlow<ApiError> {
    // With no replay and no buffer, emit suspends until every subscriber takes the error. With no
    // subscriber, it is dropped.
    return this.getTag("androidx.lifecycle.ErrorFlow") ?: this.setTagIfAbsent("androidx.lifecycle.ErrorFlow",
        MutableSharedFlow<ApiError>(onBufferOverflow = BufferOverflow.SUSPEND)
    )
}

fun <F, T : ViewModel> Flow<Result<F>>.bindError(viewModel: T): Flow<Result<F>> =
    onError(onError = { viewModel.getErrorFlow().emit(it)})

/**
 * Forwards only common errors to the shared error flow. Other errors go on down the chain.
 */
fun <F, T : ViewModel> Flow<Result<F>>.bindCommonError(viewModel: T) = onError(
    onCommonError = {
        viewModel.getErrorFlow().emit(it)
    },)
