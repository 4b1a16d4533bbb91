package com.valmetor.mydmv.android.ui.select.vehicle

import app.network.flows.LocalRepository
import app.network.flows.NetworkRepository
import app.ui.paywall.BaseViewModel

/**
 * Holds the network and local repositories for the vehicle picker; adds nothing else.
 */
class SelectVehicleViewModel(
    val repository: NetworkRepository,
    val localRepository: LocalRepository
) : BaseViewModel()
