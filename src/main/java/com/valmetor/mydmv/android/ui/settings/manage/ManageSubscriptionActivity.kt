/*
 * Runs a subscription management screen. On setup it opens a billing connection through the shared
 * paywall billing manager and then queries purchased products with a callback bound to this
 * activity. The back, cancel and premium buttons each get a debounced listener holding this
 * activity. When the base class triggers a banner refresh, the screen returns RESULT_OK to its
 * caller and closes.
 */
package com.valmetor.mydmv.android.ui.settings.manage

import android.app.Activity
import com.valmetor.mydmv.android.databinding.ActivityManageSubscriptionBinding
import com.valmetor.mydmv.android.ui.paywall.PaywallBillingManager
import dagger.hilt.android.AndroidEntryPoint
import app.binding.viewBinding
import app.ui.setOnDebouncedClickListener
import app.settings.subscription.ManageSubscriptionClickListener
import app.settings.subscription.OpenPlaySubscriptionsListener
import subscription.PurchaseCallback
import app.settings.subscription.ShowPaywallListener

@AndroidEntryPoint
class ManageSubscriptionActivity : Hilt_ManageSubscriptionActivity() {
    val binding: ActivityManageSubscriptionBinding by viewBinding(ActivityManageSubscriptionBinding::inflate)
    override fun getBannerContainer(): android.widget.FrameLayout? = null

    var planName: String = ""


    override fun onBannerRefresh() {
        super.onBannerRefresh()
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun setupLayout() {
        // Once billing is connected, load the purchased products
        PaywallBillingManager.get().startBillingConnection(this@ManageSubscriptionActivity,{
            PaywallBillingManager.get().queryPurchasedProductsWithPurchase(PurchaseCallback(this@ManageSubscriptionActivity))
        }, {})

        binding.imgBack.setOnDebouncedClickListener(ManageSubscriptionClickListener(this@ManageSubscriptionActivity))
        binding.btnCancel.setOnDebouncedClickListener(OpenPlaySubscriptionsListener(this@ManageSubscriptionActivity))

        binding.btnPremium.setOnDebouncedClickListener(ShowPaywallListener(this@ManageSubscriptionActivity))
    }
}
