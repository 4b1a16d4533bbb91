/*
 * Click handler that moves the activity's pager forward by one page, and closes the paywall
 * instead when the last tutorial page is showing.
 */
package app.paywall

import android.view.View
import com.valmetor.mydmv.android.ui.paywall.PaywallActivity

class PaywallNextPageClick(private val activity: PaywallActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        with(activity) {
            if (binding.viewPager.currentItem != viewModel.tutorials.size - 1) {
                binding.viewPager.currentItem += 1
            } else {
                closePaywall()
            }
        }
    }
}
