package app.viewmodel

import androidx.lifecycle.ViewModel
import app.remote.ApiError
import app.ui.Result
import app.ui.onError
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import java.util.WeakHashMap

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
    onError(normalAction = { viewModel.getErrorFlow().emit(it)})

/**
 * Forwards only common errors to the shared error flow. Other errors go on down the chain.
 */
fun <F, T : ViewModel> Flow<Result<F>>.bindCommonError(viewModel: T) = onError(
    commonAction = {
        viewModel.getErrorFlow().emit(it)
    },)

/** The loading flow of [getLoadingFlow] as a property, for the fragments that collect it. */
@get:JvmName("loadingFlowOf")
val ViewModel.loadingFlow: MutableStateFlow<Boolean> get() = getLoadingFlow()

/** The error flow of [getErrorFlow] as a property, for the fragments that collect it. */
@get:JvmName("errorFlowOf")
val ViewModel.errorFlow: MutableSharedFlow<ApiError> get() = getErrorFlow()

// ViewModel's own tag map is not public in this lifecycle version, so the tags are kept here,
// one map per view model, dropped with it.
private val viewModelTags = WeakHashMap<ViewModel, MutableMap<String, Any>>()

@Suppress("UNCHECKED_CAST")
private fun <T : Any> ViewModel.getTag(key: String): T? = synchronized(viewModelTags) {
    viewModelTags[this]?.get(key) as T?
}

@Suppress("UNCHECKED_CAST")
private fun <T : Any> ViewModel.setTagIfAbsent(key: String, value: T): T = synchronized(viewModelTags) {
    viewModelTags.getOrPut(this) { HashMap() }.getOrPut(key) { value } as T
}
