/*
 * Sends the email and the code typed into the OTP field to authViewModel.verifyOTP. Success goes
 * to VerifyOtpCoroutine, and an error shows the invalid-code label through InvalidCodeCoroutine,
 * within the fragment's lifecycle scope.
 */
package app.settings.auth

import android.view.View
import androidx.lifecycle.lifecycleScope
import data.network.request.OTPRequest as VerifyOtpRequest
import app.ui.onError
import app.ui.onSuccess
import kotlinx.coroutines.flow.launchIn

internal class VerifyCodeClickListener(
    private val fragment: OtpFragment,
) : (View) -> Unit {

    override fun invoke(it: View) {
        // The code is read on each click and sent as typed, with no length or format check here.
        val req = VerifyOtpRequest(
            fragment.email, fragment.binding.edtOTP.text.toString()
        )

        with(fragment.authViewModel) {
            verifyOTP(req)
                .onSuccess(VerifyOtpCoroutine(fragment))
                .onError(InvalidCodeCoroutine(fragment))
                .launchIn(fragment.lifecycleScope)
        }
    }
}
