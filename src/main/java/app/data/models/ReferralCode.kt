/*
 * Serializable referral code record; each field defaults to null, and "_id" maps to id.
 */
package app.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReferralCode(
    @SerialName("_id")
    val id: String? = null,
    val accepts: Int? = null,
    val code: String? = null,
    val deviceId: String? = null,
)
