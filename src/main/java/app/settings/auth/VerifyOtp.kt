/*
 * Turns the access token from an OTP response into a login by running a bearer-token flow on the
 * fragment's lifecycle, with loading and error state reported to its view model.
 */
package app.settings.auth

import androidx.lifecycle.lifecycleScope
import api.response.BaseLoginResponse
import api.response.OTPResponse
import app.network.flows.LoginWithAccessTokenFlow
import app.ui.onError
import app.ui.onSuccess
import app.viewmodel.bindError
import app.viewmodel.bindLoading
import kotlinx.coroutines.flow.launchIn

fun verifyOtp(finalExchangeCodePasswordReq: BaseLoginResponse<OTPResponse>, fragment: OtpFragment) {
    val finalExchangeCodePasswordRes = finalExchangeCodePasswordReq.data?.accessToken
    // With no data or no token, this returns without running a flow or showing any error.
    if (finalExchangeCodePasswordRes == null) return

    // A token "abc" is sent as "Bearer abc". Failures go to InvalidCodeCoroutine, and success goes
    // to OtpAccessTokenContinuation.
    LoginWithAccessTokenFlow(fragment.getViewModel().networkRepository, "Bearer $finalExchangeCodePasswordRes")
        .bindLoading(fragment.getViewModel())
        .bindError(fragment.getViewModel())
        .onSuccess(OtpAccessTokenContinuation(fragment))
        .onError { InvalidCodeCoroutine(fragment)(it) }
        .launchIn(fragment.lifecycleScope)
}
