/*
 * Remove-ads dialog with close, invite and remove-ads buttons, each wired to its own handler
 * class. The dialog inflates its layout itself and keeps the binding in a public lateinit field.
 * The handlers and PriceLabelUpdater reach that field through the fragment, so it must be set
 * before any of them runs. When paywall settings are not ready, view creation starts a billing
 * connection with a setup callback and PurchaseSuccessHandler.
 */
package app.paywall.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.android.billingclient.api.ProductDetails
import app.prefs.PrefKey
import app.ui.binding.ButtonImageBinding
import app.ui.setOnDebouncedClickListener
import com.valmetor.mydmv.android.R
import com.valmetor.mydmv.android.ui.main.MainActivity
import com.valmetor.mydmv.android.ui.paywall.PaywallBillingManager
import com.valmetor.mydmv.android.ui.paywall.PaywallLauncher
import com.valmetor.mydmv.android.ui.paywall.PaywallSettings

class RemoveAdsDialog : HiltInviteDialogBase() {
    /**
     * This is assigned in onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ButtonImageBinding
    /**
     * Null until a product is chosen; while it is null, RemoveAdsClickHandler skips the direct
     * purchase.
     */
    var selectedProduct: ProductDetails? = null

    companion object {}

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_dialog_remove_ads, container, false)
        binding = ButtonImageBinding.bind(root)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.closeButton.setOnDebouncedClickListener(DismissAction(this))
        binding.primaryButton.setOnDebouncedClickListener(InviteClickHandler(this))
        binding.secondaryButton.setOnDebouncedClickListener(RemoveAdsClickHandler(this))

        PaywallSettings.holder.get().let {
            // This step is skipped once ready is true, which PurchaseSuccessHandler sets after a
            // purchase.
            if (!it.ready) {
                PaywallBillingManager.get().startBillingConnection(
                    requireActivity(),
                    app.paywall.dialog.OpenPaywallAction(this) as () -> Unit,
                    PurchaseSuccessHandler(this)
                )
            }
        }
    }

    /**
     * Opens the remove-ads paywall and dismisses the dialog; billing setup runs the price query
     * (app.paywall.dialog.OpenPaywallAction) instead.
     */
    private class OpenPaywallAction(private val fragment: RemoveAdsDialog) : () -> Unit {
        override fun invoke() {
            val activity = fragment.activity as? MainActivity
            val isPaywallShow = activity
                ?.remoteConfig
                ?.get(PrefKey.SHOW_PAYWALL_REMOVE_ADS, Boolean::class.java) == true
            // The explicit null test lets activity be smart-cast for the observer call, although
            // isPaywallShow is already false when activity is null.
            if (activity != null && isPaywallShow) {
                activity.observer.startPurchase(
                    conditionType = PaywallLauncher.Condition.REMOVE_ADS,
                    onPurchased = {}
                )
            }
            // The dialog is dismissed even when no paywall was opened.
            fragment.dismiss()
        }
    }
}
