/*
 * Resends the one-time code. It restarts the countdown timer, clears the entered code, and asks
 * authViewModel.login for a new code for the same email.
 */
package app.settings.auth

import android.view.View
import androidx.lifecycle.lifecycleScope
import data.network.request.OtpRequest
import app.ui.onError
import app.ui.onSuccess
import kotlinx.coroutines.flow.launchIn

internal class ResendCodeClickListener(
    private val it: OtpFragment,
) : (View) -> Unit {

    override fun invoke(view: View) {
        it.timer.start()
        it.binding.edtOTP.setText("")

        // There is no bindError step here, so results go only to the resend handlers.
        it.authViewModel.login(OtpRequest(it.email))
            .onSuccess(OtpResendCodeHandler())
            .onError(OtpResendErrorHandler())
            .launchIn(it.lifecycleScope)
    }
}
