/*
 * Hosts the license picker. It reads any preselected id from arguments, binds a list adapter whose
 * taps are recorded by VehicleSelectHandler, and wires the Continue and back buttons to their
 * handlers. The fields vehicleSelected, vehicleName and licenses are public so those handlers can
 * read and write them. License data is requested from the view model only when the active network
 * reports internet; otherwise a no-connection dialog is shown and nothing is fetched.
 */
package app.license

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.binding.viewBinding
import api.response.LicenseResponse
import app.data.models.License
import app.remote.ApiError
import app.dialog.NoConnectDialogFragment
import app.ui.SnackbarUtils
import app.ui.onError
import app.ui.onSuccess
import app.ui.paywall.BaseViewModel
import app.viewmodel.bindCommonError
import app.viewmodel.bindLoading
import com.valmetor.mydmv.android.databinding.FragmentSelectLicenseBinding
import com.valmetor.mydmv.android.ui.onboarding.OnboardingActivity
import com.valmetor.mydmv.android.ui.select.vehicle.SelectVehicleViewModel
import kotlinx.coroutines.flow.launchIn

class SelectLicenseFragment : SelectVehicleFragmentBase() {
    val binding by viewBinding(FragmentSelectLicenseBinding::bind)

    @JvmField var vehicleSelected: String? = null

    /**
     * Passed to LicenseAdapter when the view is created; starts empty.
     */
    @JvmField val licenses: MutableList<License> = mutableListOf()
    @JvmField var vehicleName: String? = null

    val viewModel: SelectVehicleViewModel by viewModels()

    override fun getViewModel(): BaseViewModel = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is the preselection from the caller. It stays null when there are no arguments or
        // no such key, and ContinueClickHandler then returns null unless a row is tapped.
        vehicleSelected = arguments?.getString("vehicle_selected")
        val binding = this.binding

        binding.btnContinue.isEnabled = false

        // viewTopTmp is shown only under the onboarding host and hidden elsewhere.
        if (activity is OnboardingActivity) {
            SnackbarUtils.setVisible(binding.viewTopTmp)
        } else {
            SnackbarUtils.setGone(binding.viewTopTmp)
        }

        val adapter = LicenseAdapter(licenses, vehicleSelected)
        adapter.onSelected = VehicleSelectHandler(this)
        binding.recyclerViewLicense.adapter = adapter
        SnackbarUtils.setOnDebouncedClickListener(binding.btnContinue, ContinueClickHandler(this))
        SnackbarUtils.setOnDebouncedClickListener(binding.imgBack, BackClickHandler(this))
        // Online only when the active network reports internet capability
        val connectivityManager =
            requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        // A null active network or null capabilities both count as offline.
        val hasNetwork = activeNetwork != null &&
            connectivityManager.getNetworkCapabilities(activeNetwork)
                ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
        if (hasNetwork) {
            // The flow is launched in the fragment's lifecycleScope, so collection stops when the
            // fragment is destroyed.
            viewModel.licensesSafe
                .bindCommonError(viewModel)
                .bindLoading(viewModel)
                .onSuccess(LicensesDataCoroutine(this, null) as suspend (LicenseResponse) -> Unit)
                .onError(LicensesErrorCoroutine(null) as suspend (ApiError) -> Unit)
                .launchIn(lifecycleScope)
        } else {
            NoConnectDialogFragment().show(
                parentFragmentManager,
                NoConnectDialogFragment::class.java.simpleName
            )
        }
    }

    companion object
}
