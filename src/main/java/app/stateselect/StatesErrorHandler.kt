/*
 * The body is empty, so every error passed in, common or not, is ignored by this handler.
 */
package app.stateselect

import app.remote.ApiError

/**
 * Error handler of the state request; common errors reach the screen through the view model, so
 * this one drops it.
 */
internal class StatesErrorHandler : suspend (ApiError) -> Unit {
    override suspend fun invoke(error: ApiError) {
    }
}
