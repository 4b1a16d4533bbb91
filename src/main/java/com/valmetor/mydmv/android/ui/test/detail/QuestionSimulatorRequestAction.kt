package com.valmetor.mydmv.android.ui.test.detail

import app.remote.ApiError

/** Error handler of the simulator request; only reads the message. */
class QuestionSimulatorRequestAction : suspend (ApiError) -> Unit {
    /**
     * The error is dropped, so a failed request changes no screen state.
     */
    override suspend fun invoke(error: ApiError) {
    }
}
