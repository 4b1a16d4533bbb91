/*
 * A suspend function object, so a request's success step can be passed as a value. All the work
 * happens in verifyOtp, which is given the response and the fragment this object was built for.
 */
package app.settings.auth

import api.response.BaseLoginResponse
import api.response.OTPResponse

/**
 * A verified code answers with an access token, which [verifyOtp] exchanges for the account's
 * tokens.
 */
internal class VerifyOtpCoroutine(
    private val fragment: OtpFragment,
) : suspend (BaseLoginResponse<OTPResponse>) -> Unit {
    override suspend fun invoke(response: BaseLoginResponse<OTPResponse>) {
        verifyOtp(response, fragment)
    }
}
