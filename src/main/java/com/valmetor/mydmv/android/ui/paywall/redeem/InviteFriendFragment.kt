/*
 * Shows the invite-a-friend screen: it logs a start event, wires the back, redeem and share
 * buttons to handler objects, lists the how-it-works steps and loads the referral codes for this
 * device. The load is a flow from the network repository. Its loading and error state are bound to
 * the view model before the success and failure handlers run. It is collected in the fragment's
 * lifecycleScope, so collection stops when that scope ends. Whenever the code text changes, the
 * share text is rebuilt from it, so any handler that fills codeText also updates shareText.
 */
package com.valmetor.mydmv.android.ui.paywall.redeem

import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.ui.paywall.BaseViewModel
import com.valmetor.mydmv.android.R
import dagger.hilt.android.AndroidEntryPoint
import com.valmetor.mydmv.android.databinding.FragmentInviteFriendBinding
import app.paywall.dialog.CloseRedeemHandler
import app.paywall.dialog.HiltInviteFriendFragmentBase
import app.paywall.dialog.HowItWorkAdapter
import app.paywall.dialog.ReferralCodeListHandler
import app.paywall.dialog.ReferralCodeUserCreatedFailureHandler
import app.paywall.dialog.ShareClickHandler
import app.paywall.dialog.ShowRedeemDialogHandler
import kotlinx.coroutines.flow.launchIn
import app.ui.onError
import app.ui.onSuccess
import app.ui.setOnDebouncedClickListener
import app.binding.fragmentViewBinding
import app.viewmodel.bindError
import app.viewmodel.bindLoading

@AndroidEntryPoint
class InviteFriendFragment : HiltInviteFriendFragmentBase() {

    val binding by fragmentViewBinding(FragmentInviteFriendBinding::bind)

    /**
     * The JvmName keeps this property's getter from clashing with the getViewModel override below,
     * which would otherwise share its JVM signature.
     */
    @get:JvmName("inviteViewModel") private val viewModel: InviteFriendViewModel by viewModels()

    /**
     * String resource ids passed in this order to HowItWorkAdapter.
     */
    private val howItWorkDescriptions = arrayListOf(
        R.string.how_it_work_desc_1,
        R.string.how_it_work_desc_2,
        R.string.how_it_work_desc_3,
        R.string.how_it_work_desc_4,
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Nothing is logged when analyticsTracker is null.
        analyticsTracker?.logEvent("fba_referral_start")

        with(binding) {
            imgBack.setOnDebouncedClickListener(CloseRedeemHandler(this@InviteFriendFragment))
            btnRedeem.setOnDebouncedClickListener(ShowRedeemDialogHandler(this@InviteFriendFragment))
            btnShare.setOnDebouncedClickListener(ShareClickHandler(this@InviteFriendFragment))

            recyclerViewHowItWork.adapter = HowItWorkAdapter(howItWorkDescriptions)
            // The shared text carries the code once it shows.
            codeText.doAfterTextChanged { shareText.text = getString(R.string.invite_share_text, it) }
            // Fetches the referral codes created on this device (its id); loading and error
            // state feed the view model before the success and failure handlers run.
            with(viewModel) {
                networkRepository.getReferralCodeUserCreated(localRepository.getDeviceId())
            }
                .bindLoading(viewModel)
                .bindError(viewModel)
                .onSuccess(ReferralCodeListHandler(this@InviteFriendFragment))
                .onError(ReferralCodeUserCreatedFailureHandler(this@InviteFriendFragment))
                .launchIn(lifecycleScope)
        }
    }

    /**
     * Hands the base class the same Hilt-provided view model that this fragment uses.
     */
    override fun getViewModel(): InviteFriendViewModel = viewModel

    companion object {
        fun newInstance() = InviteFriendFragment()
    }
}
