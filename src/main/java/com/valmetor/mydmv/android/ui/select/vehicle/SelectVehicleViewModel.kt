package com.valmetor.mydmv.android.ui.select.vehicle

import androidx.core.content.edit
import app.network.flows.LocalRepository
import app.network.flows.NetworkRepository
import app.ui.paywall.BaseViewModel

/**
 * Holds the network and local repositories for the vehicle picker; adds nothing else.
 */
class SelectVehicleViewModel(
    val repository: NetworkRepository,
    val localRepository: LocalRepository
) : BaseViewModel() {

    /** Stores the chosen licence id, which LocalRepository.getVehicle reads back. */
    fun updateVehicleSelected(vehicle: String?) {
        localRepository.prefs.edit(commit = true) { putString("flutter.vehicle", vehicle) }
    }

    /** Stores the chosen licence name, which LocalRepository.getVehicleName reads back. */
    fun updateVehicleNameSelected(name: String?) {
        localRepository.prefs.edit(commit = true) { putString("flutter.vehicle.name", name) }
    }
}
