/*
 * Shows a bottom-sheet plan picker inside PaywallActivity, reading that activity's products,
 * current tab, trial flag and remote config, and logging a view event once the view exists. The
 * arguments built by newInstance are read back in onViewCreated, which picks one of two adapters
 * by the trial flag, preselects the product at the current tab and wires the close, purchase and
 * legal-link clicks to handler objects that are given this fragment. The adapters' callbacks and
 * those handlers share the selectedItem and pendingItem fields, and sendSelectionToActivity passes
 * one of them back to the activity. Hosted by any other activity, the config stays null, items are
 * empty and the non-trial branch is taken.
 */
package com.valmetor.mydmv.android.ui.paywall

import app.analytics.AnalyticsTracker
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.ProductDetails
import com.valmetor.mydmv.android.R
import app.prefs.PrefKey
import com.valmetor.mydmv.android.databinding.FragmentBottomDialogPaywallBinding
import app.ui.setClickableLinks
import app.ui.setGone
import app.ui.setOnDebouncedClickListener
import app.ui.setVisible
import app.data.models.ContentPaywallConfig
import app.data.models.PaywallConfig
import app.paywall.BillingProductAdapter
import app.paywall.BottomSheetExpander
import app.paywall.OneLessonClickHandler
import app.paywall.OpenSupportClickListener
import app.paywall.OpenWebClickListener
import app.paywall.PaywallFragmentBase
import app.paywall.ProductAdapter
import app.paywall.SelectProductLambda
import app.paywall.UnlimitedTitleUpdater
import app.paywall.UpsaleClickHandler
import app.paywall.price

class BottomDialogPaywallFragment : PaywallFragmentBase() {

    /**
     * Assigned in onCreateView, so touching it earlier throws because it is lateinit.
     */
    lateinit var binding: FragmentBottomDialogPaywallBinding
    var isPaywallReady = false
    /**
     * Replaced in onViewCreated by the activity's list, which the chosen adapter is then built
     * from.
     */
    var items = arrayListOf<ProductDetails>()
    var paywallConfig: PaywallConfig? = null
    /**
     * Starts as the item at the activity's current tab and is what sendSelectionToActivity sends
     * when isPending is false.
     */
    var selectedItem: ProductDetails? = null
    /**
     * Sent to the activity in place of selectedItem when sendSelectionToActivity gets isPending
     * true.
     */
    var pendingItem: ProductDetails? = null
    /**
     * Null until onViewCreated, and stays null if the fragment has no arguments because the safe
     * call then skips getBoolean.
     */
    var openedFromUnlock: Boolean? = null

    companion object {
        /** The plan picker for the paywall opened from [openFromScreen] (also its onboarding condition). */
        fun newInstance(openFromScreen: String?, limitCondition: String?, openFromUnlock: Boolean) =
            BottomDialogPaywallFragment().apply {
                // These keys must match the ones onViewCreated reads: "condition" and
                // "limit_condition" become analytics parameters and "open_from_unlock" fills
                // openedFromUnlock.
                arguments = Bundle().apply {
                    putString("open_from_screen", openFromScreen)
                    putString("condition", openFromScreen)
                    putString("limit_condition", limitCondition)
                    putBoolean("open_from_unlock", openFromUnlock)
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentBottomDialogPaywallBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // orEmpty turns missing arguments into empty strings, so the analytics bundle never
        // carries null values.
        val onboardingCondition = arguments?.getString("condition").orEmpty()
        val limitCondition = arguments?.getString("limit_condition").orEmpty()
        openedFromUnlock = arguments?.getBoolean("open_from_unlock", false)

        // When the tracker's analytics is null the whole block is skipped and no event is logged.
        AnalyticsTracker.getInstance(requireContext()).analytics?.run {
            Bundle().apply {
                putString("onboarding_condition", onboardingCondition)
                putString("limit_condition", limitCondition)
            }.also { bundle ->
                logEvent("Astra_paywall_view", bundle)
            }
        }
        // The trial config is used only when the activity has trials enabled; otherwise the
        // regular paywall config.
        paywallConfig = (activity as? PaywallActivity)?.let {
            if (it.trialEnabled) it.remoteConfig.getTrialPaywallConfig() else it.remoteConfig.getPaywallConfig()
        }
        (activity as? PaywallActivity)?.remoteConfig?.get(
            PrefKey.CONTENT_PAYWALL_CONFIG,
            ContentPaywallConfig::class.java
        )?.data?.firstOrNull()?.description?.let { content ->
            binding.tvTitleDialog.text = content
        }

        items = (activity as? PaywallActivity)?.items ?: arrayListOf()
        val currentTab = (activity as? PaywallActivity)?.currentTab ?: 0
        if ((activity as? PaywallActivity)?.trialEnabled
                ?: false
        ) {
            val adapter = BillingProductAdapter(
                items,
                paywallConfig,
            )
            adapter.selectedIndex = currentTab
            // getOrNull keeps an out-of-range tab from throwing: with two items and currentTab 2,
            // selectedItem is null.
            selectedItem = items.getOrNull(currentTab)
            // Text from the config wins; the generic continue string is only the fallback.
            binding.btnGetUnlimited.text = paywallConfig?.buttonTextDialog
                ?: getString(R.string.text_continue)
            adapter.onSelected = SelectProductLambda(this) as (Int) -> Unit
            binding.recyclerViewPaywall.adapter = adapter
            binding.recyclerViewPaywall.layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            // The terms group is shown only in the trial branch and hidden in the other.
            binding.grTerms.setVisible()
        } else {
            binding.grTerms.setGone()
            val adapter = ProductAdapter(items)
            adapter.selectedPosition = currentTab
            selectedItem = items.getOrNull(currentTab)
            // Without config text the button embeds the price of the item chosen at currentTab, or
            // null if none was found.
            binding.btnGetUnlimited.text = paywallConfig?.buttonTextDialog
                ?: getString(R.string.unlimited_title, selectedItem?.price)
            adapter.onItemClick = UnlimitedTitleUpdater(this)
            binding.recyclerViewPaywall.adapter = adapter
        }
        binding.imgClose.setOnDebouncedClickListener(OneLessonClickHandler(this))
        binding.btnGetUnlimited.setOnDebouncedClickListener(UpsaleClickHandler(this))
        binding.tvTerm.setClickableLinks(
            Pair("Terms of Use", OpenWebClickListener(this)),
            Pair("Privacy Policy", OpenSupportClickListener(this))
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Called before super builds the dialog, so the style is applied before the dialog exists.
        applyDialogStyle()
        return super.onCreateDialog(savedInstanceState).apply {
            // The listener runs each time the dialog is shown.
            setOnShowListener(BottomSheetExpander)
        }
    }

    fun sendSelectionToActivity(isPending: Boolean) {
        // Does nothing when the host is not a PaywallActivity.
        val activity = activity as? PaywallActivity ?: return
        activity.setSelectedOffer(if (isPending) pendingItem else selectedItem)
    }

}
