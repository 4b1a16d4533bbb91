package com.valmetor.mydmv.android.ui.paywall.redeem

import app.ui.paywall.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.network.flows.LocalRepository
import app.network.flows.NetworkRepository

/**
 * Holds only injected repositories; the fragment calls them directly and relies on BaseViewModel
 * for loading and error state.
 */
@HiltViewModel
class InviteFriendViewModel @Inject constructor(
    val networkRepository: NetworkRepository,
    val localRepository: LocalRepository,
) : BaseViewModel()
