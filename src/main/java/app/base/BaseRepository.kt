/*
 * Gives repositories one way to turn a suspending backend call into a cold Flow of Result, so
 * callers receive failures as values.
 */
package app.base

import app.remote.ApiError
import app.ui.Result
import app.ui.toApiError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Base of the repositories that call the backend.
 */
abstract class BaseRepository {
    /**
     * Runs [block] once per collection and emits its value as Result.Success, or its failure as
     * Result.Error (any exception mapped to an ApiError); nothing is thrown to the collector.
     */
    fun <T> safeFlow(block: suspend () -> T): Flow<Result<T>> = flow {
        val result = try {
            Result.Success(block())
        } catch (e: ApiError) {
            Result.Error(e)
        } catch (e: Exception) {
            e.printStackTrace()
            Result.Error(e.toApiError())
        }
        emit(result)
    }
}
