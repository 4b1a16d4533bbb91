/*
 * Serializable OTP request; email and otpRequest are both required, non-null strings.
 */
package data.network.request

import kotlinx.serialization.Serializable

@Serializable
data class OTPRequest(
    val email: String,
    val otpRequest: String,
)
