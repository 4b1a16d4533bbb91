package com.valmetor.mydmv.android.ui.select.state

import app.network.flows.LocalRepository
import app.network.flows.NetworkRepository
import app.network.flows.StatesFlow
import app.ui.paywall.BaseViewModel

/**
 * Holds the network and local repositories for the state picker and loads the states.
 */
class SelectStateViewModel(
    val repository: NetworkRepository,
    val localRepository: LocalRepository
) : BaseViewModel() {

    /** The states from the backend, one request per collection. */
    fun getStates() = StatesFlow(repository)
}
