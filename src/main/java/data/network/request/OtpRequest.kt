package data.network.request

import kotlinx.serialization.Serializable

/**
 * Asks the server to mail a one-time login code to this address.
 */
@Serializable
data class OtpRequest(val email: String)
