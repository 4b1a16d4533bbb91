package api.response

import app.data.models.ReferralCode
import kotlinx.serialization.Serializable

/**
 * One referral code, as created, checked or accepted.
 */
@Serializable
data class ReferralCodeResult(
    val status: String? = null,
    val data: ReferralCode? = null
)
