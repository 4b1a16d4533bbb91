/*
 * Billing callback that finds the remove-ads product among the queried products and sets the
 * dialog's secondary button label. The product ID comes from the paywall config in MainActivity's
 * remote config. The match is stored in fragment.selectedProduct, which RemoveAdsClickHandler buys
 * when the paywall flag is off.
 */
package app.paywall.dialog

import com.android.billingclient.api.ProductDetails
import app.paywall.getOfferToken
import app.prefs.PrefKey
import com.android.billingclient.api.Purchase
import com.valmetor.mydmv.android.R
import com.valmetor.mydmv.android.ui.main.MainActivity

class PriceLabelUpdater(private val fragment: RemoveAdsDialog) : Function3<List<ProductDetails>, List<ProductDetails>, ProductDetails?, Unit> {
    override fun invoke(products: List<ProductDetails>, _ignored: List<ProductDetails>, p3: ProductDetails?) {
        val activity = fragment.activity as? MainActivity
        val removeAdsProductId = activity
            ?.remoteConfig
            ?.getPaywallConfig()
            ?.products
            ?.firstOrNull { it.isRemoveAds }
            ?.productId
        // This is null when the host is not a MainActivity, when the config has no remove-ads
        // entry, or when no queried product has that ID.
        val removeAds = products.firstOrNull { it.productId == removeAdsProductId }
        fragment.selectedProduct = removeAds

        val isPaywallShow = activity
            ?.remoteConfig
            ?.get(PrefKey.SHOW_PAYWALL_REMOVE_ADS, Boolean::class.java) == true
        // When the remote flag is on, the label is plain; otherwise it is formatted with the
        // product's offer token, which may be null.
        fragment.binding.secondaryButton.text = if (isPaywallShow) {
            fragment.getString(R.string.remove_ads)
        } else {
            fragment.getString(R.string.remove_ads_invite, removeAds?.getOfferToken())
        }

    }

}
