package com.valmetor.mydmv.android.ui.select.vehicle

import androidx.core.content.edit
import api.response.LicenseResponse
import app.network.flows.LicensesSafeFlow
import app.network.flows.LocalRepository
import app.network.flows.NetworkRepository
import app.ui.Result
import app.ui.paywall.BaseViewModel
import kotlinx.coroutines.flow.Flow

/**
 * Holds the network and local repositories for the vehicle picker, loads and stores the licence.
 */
class SelectVehicleViewModel(
    val repository: NetworkRepository,
    val localRepository: LocalRepository
) : BaseViewModel() {

    /** The licences from the backend, one request per collection. */
    val licensesSafe: Flow<Result<LicenseResponse>> get() = LicensesSafeFlow(repository)

    /** Stores the chosen licence id, which LocalRepository.getVehicle reads back. */
    fun updateVehicleSelected(vehicle: String?) {
        localRepository.prefs.edit(commit = true) { putString("flutter.vehicle", vehicle) }
    }

    /** Stores the chosen licence name, which LocalRepository.getVehicleName reads back. */
    fun updateVehicleNameSelected(name: String?) {
        localRepository.prefs.edit(commit = true) { putString("flutter.vehicle.name", name) }
    }
}
