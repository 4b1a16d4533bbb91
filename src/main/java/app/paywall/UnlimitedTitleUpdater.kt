/*
 * On a page change, this selects the product at that position and puts its name into the unlimited
 * button's title. An out-of-range position selects nothing.
 */
package app.paywall

import com.valmetor.mydmv.android.R
import com.valmetor.mydmv.android.ui.paywall.BottomDialogPaywallFragment

class UnlimitedTitleUpdater(private val paywall: BottomDialogPaywallFragment) : Function1<Int, Unit> {
    override fun invoke(position: Int) {
        paywall.selectedItem = paywall.items.getOrNull(position)
        paywall.binding.btnGetUnlimited.text = paywall.getString(R.string.unlimited_title, paywall.selectedItem?.name)
    }
}
