package com.valmetor.mydmv.android.ui.select.state

import app.network.flows.LocalRepository
import app.network.flows.NetworkRepository
import app.ui.paywall.BaseViewModel

/**
 * Holds the network and local repositories for the state picker; adds nothing else.
 */
class SelectStateViewModel(
    val repository: NetworkRepository,
    val localRepository: LocalRepository
) : BaseViewModel()
