/*
 * Purchase callback that marks paywall settings ready, posts true to the remove-ads LiveData and
 * dismisses the dialog. Once ready is set, RemoveAdsDialog starts no further billing connection.
 */
package app.paywall.dialog

import com.android.billingclient.api.Purchase
import com.valmetor.mydmv.android.ui.paywall.PaywallRemoveAdsLiveData
import com.valmetor.mydmv.android.ui.paywall.PaywallSettings

class PurchaseSuccessHandler(private val fragment: RemoveAdsDialog) : Function1<Purchase, Unit> {
    override fun invoke(purchase: Purchase) {
        PaywallSettings.holder.get().ready = true
        PaywallRemoveAdsLiveData.getInstance().value = true
        fragment.dismiss()
    }
}
