package com.valmetor.mydmv.android.ui.discussion.ask.detail

import app.ui.paywall.BaseViewModel
import app.network.flows.LocalRepository
import app.network.flows.NetworkRepository

/**
 * Takes both the network and local repositories, yet declares no members so far.
 */
class DorviZoViewModel(
    private val repository: NetworkRepository,
    val localRepository: LocalRepository
) : BaseViewModel() {
}
