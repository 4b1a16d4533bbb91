/*
 * Error handler for OTP verification that shows the invalid-code label on the OTP screen, without
 * using the ApiError.
 */
package app.settings.auth

import app.remote.ApiError
import app.ui.setVisible

internal class InvalidCodeCoroutine(
    private val fragment: OtpFragment,
) : suspend (ApiError) -> Unit {

    override suspend fun invoke(error: ApiError) {
        fragment.binding.tvInvalidCode.setVisible()
    }
}
