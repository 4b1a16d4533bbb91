package com.valmetor.mydmv.android.ui.paywall.redeem

import app.ui.paywall.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.network.flows.LocalRepository
import app.network.flows.NetworkRepository
import app.network.flows.CheckReferralCodeFlow

/**
 * Holds only injected repositories; the fragment calls them directly and relies on BaseViewModel
 * for loading and error state.
 */
@HiltViewModel
class InviteFriendViewModel @Inject constructor(
    val networkRepository: NetworkRepository,
    val localRepository: LocalRepository,
) : BaseViewModel() {

    /** Looks the code up; an unknown code answers with an error. */
    fun checkReferralCode(code: String) = CheckReferralCodeFlow(networkRepository, code)

    /** Keeps the redeemed code on this device (KEY_REFERRAL_CODE). */
    fun saveReferralCode(code: String) {
        localRepository.prefs.edit().putString("KEY_REFERRAL_CODE", code).apply()
    }
}
