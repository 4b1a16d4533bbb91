/*
 * Lets the user pick a state from a list that is fetched through SelectStateViewModel.
 * onViewCreated reads any preselected state from the arguments and builds a StateAdapter over
 * stateList. It then wires the continue, back, search and keyboard-hiding handlers to small
 * callback objects that each receive this fragment. States are requested only when the device
 * reports a network with internet capability; otherwise a no-connection dialog is shown.
 */
package app.stateselect

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import app.binding.viewBinding
import app.data.models.State
import app.dialog.BottomInsetListener
import app.dialog.NoConnectDialogFragment
import app.ui.gone
import app.ui.onError
import app.ui.onSuccess
import app.ui.paywall.BaseViewModel
import app.ui.setOnDebouncedClickListener
import app.ui.setupHideKeyboardOnChildren
import app.ui.visible
import app.viewmodel.bindCommonError
import app.viewmodel.bindLoading
import com.valmetor.mydmv.android.R
import com.valmetor.mydmv.android.databinding.FragmentSelectStateBinding
import com.valmetor.mydmv.android.ui.onboarding.OnboardingActivity
import com.valmetor.mydmv.android.ui.select.state.SelectStateViewModel
import kotlinx.coroutines.flow.launchIn

class StateSelectFragment : BaseStateFragment() {

    val binding by viewBinding(FragmentSelectStateBinding::bind)

    val viewModel: SelectStateViewModel by viewModels()

    override val stateViewModel: BaseViewModel
        get() = viewModel

    /**
     * This same list object is handed to the adapter as its items, so filling it changes what the
     * adapter filters from.
     */
    val stateList = ArrayList<State>()

    lateinit var adapterState: StateAdapter

    var selectedState: State? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        selectedState = arguments?.getParcelable(KEY_STATE_SELECTED)

        ViewCompat.setOnApplyWindowInsetsListener(binding.viewBottom, BottomInsetListener(binding.viewBottom))

        binding.btnContinue.isEnabled = false

        if (activity is OnboardingActivity) {
            binding.viewTopTmp.visible()
        } else {
            binding.viewTopTmp.gone()
        }

        // The preselected state is passed in so that its row is checked on the first bind.
        adapterState = StateAdapter(stateList, selectedState)
        adapterState.onStateSelected = StateSelectedCallback(this@StateSelectFragment)

        binding.recyclerViewState.addItemDecoration(DividerItemDecoration(binding.recyclerViewState.context, DividerItemDecoration.VERTICAL).apply {
            ContextCompat.getDrawable(requireContext(), R.drawable.line_item_decoration)?.also {
                setDrawable(it)
            }
        })
        binding.recyclerViewState.adapter = adapterState

        binding.btnContinue.setOnDebouncedClickListener(ConfirmSelectionClick(this@StateSelectFragment))

        binding.imgBack.setOnDebouncedClickListener(BackPressClick(this@StateSelectFragment))

        binding.edtSearch.addTextChangedListener(SearchTextWatcher(this@StateSelectFragment))

        activity?.let {
            it.setupHideKeyboardOnChildren(binding.layoutInner, HideKeyboardCallback(this@StateSelectFragment))
        }

        val connectivityManager = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        // This counts as connected only when an active network exists and its capabilities include
        // internet access. Null capabilities count as not connected.
        val isConnected = activeNetwork != null &&
                connectivityManager.getNetworkCapabilities(activeNetwork)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
        if (isConnected) {
            // Loading and common errors are routed through the view model. launchIn ties the
            // request to lifecycleScope, so it is cancelled when the fragment's lifecycle is
            // destroyed.
            viewModel.getStates().bindCommonError(viewModel)
                .bindLoading(viewModel).onSuccess(RequestListStates(this@StateSelectFragment)).onError({}, StatesErrorHandler()).launchIn(lifecycleScope)
        } else {
            NoConnectDialogFragment().show(parentFragmentManager, NoConnectDialogFragment::class.java.simpleName)
        }
    }

    companion object {

        /**
         * The argument key under which the preselected State is read as a Parcelable.
         */
        private const val KEY_STATE_SELECTED = "state_selected"

    }
}
