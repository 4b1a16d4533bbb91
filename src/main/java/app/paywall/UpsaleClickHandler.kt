/*
 * Click callback on the paywall sheet, which acts only inside a PaywallActivity. When upsale is
 * enabled and the selected product's config entry has an upsale id, it logs an impression, stores
 * the matching upsale product as pending and shows an upsale dialog with its per-unit price.
 * Otherwise the activity receives the selected offer.
 */
package app.paywall

import android.os.Bundle
import android.view.View
import app.analytics.AnalyticsTracker
import com.valmetor.mydmv.android.ui.paywall.BottomDialogPaywallFragment
import com.valmetor.mydmv.android.ui.paywall.PaywallActivity
import java.text.NumberFormat
import java.util.Currency

class UpsaleClickHandler(private val paywall: BottomDialogPaywallFragment) : Function1<View, Unit> {
    override fun invoke(view: View) {
        val activity = paywall.activity
        (activity as? PaywallActivity)?.let {
            if (it.upSaleEnabled) {
                // findLast takes the last config entry that matches the selected product's id. A
                // null selection only matches entries whose id is null.
                val upSaleId = paywall.paywallConfig?.products?.findLast { paywallProduct ->
                    paywallProduct.productId == paywall.selectedItem?.productId
                }?.upSaleId

                if (upSaleId != null) {
                    // The impression is logged only when the sheet's arguments contain an
                    // open_from_screen string.
                    paywall.arguments?.getString("open_from_screen")?.let { openFromScreen ->
                        AnalyticsTracker.getInstance(paywall.requireContext()).logEventWithParam(
                            "DMV_paywall_impression_upsale",
                            "store_condition",
                            openFromScreen
                        )
                    }

                    val product = paywall.paywallConfig?.products?.findLast { paywallProduct ->
                        paywallProduct.productId == paywall.selectedItem?.productId
                    }

                    val items = paywall.items
                    // pendingItem is assigned even when no item matches, in which case it becomes
                    // null.
                    paywall.pendingItem = items.findLast { det -> det.productId == product?.upSaleId }

                    // Price of the upsale offer per unit of the selected product, in the offer's currency
                    val price = paywall.pendingItem?.takeIf { item -> !item.subscriptionOfferDetails.isNullOrEmpty() }?.subscriptionOfferDetails?.first()?.pricingPhases?.pricingPhaseList?.takeIf { offer -> offer.isNotEmpty() }?.last()
                        ?.let { offer -> offer.priceCurrencyCode to offer.priceAmountMicros }
                        ?.let { (fp, pa) ->
                            val s = (paywall.paywallConfig?.products?.find { it.productId == paywall.selectedItem?.productId }?.totalUnitSale
                                ?: 1).let { total -> pa / 1_000_000f / total }
                            // Example: 12,000,000 micros with totalUnitSale 4 gives 12 / 4 = 3.0,
                            // shown as $3.00 for USD in a US locale. A missing totalUnitSale
                            // divides by 1.
                            val nf = NumberFormat.getCurrencyInstance()
                            nf.maximumFractionDigits = 2
                            // The offer's ISO currency code gives the currency symbol.
                            nf.currency = Currency.getInstance(fp)
                            nf.format(s)
                        }

                    UpSaleDialogFragment().apply {
                        arguments = Bundle().apply {
                            // If the upsale item has no subscription price phase, the dialog
                            // receives "0" as the price.
                            putString("product_upsale_price", price ?: "0")
                            putString("product_upsale_name", paywall.selectedItem?.name ?: "")
                        }
                    }.show(paywall.childFragmentManager, UpSaleDialogFragment::class.java.name)
                } else {
                    // Without an upsale id the selection goes straight to the activity, the same
                    // as when upsale is off.
                    it.setSelectedOffer(paywall.selectedItem)
                }
            } else {
                it.setSelectedOffer(paywall.selectedItem)
            }
        }
    }
}
