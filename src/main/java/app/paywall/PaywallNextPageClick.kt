package app.paywall

import android.view.View
import com.valmetor.mydmv.android.ui.paywall.PaywallActivity

/**
 * Advances one page, and on the last page closes the paywall instead.
 */
private val PaywallNextPageClick: (PaywallActivity) -> (View) -> Unit = { activity ->
    {
        with(activity) {
            // With an empty page list the last index is -1, so the pager still advances.
            if (binding.viewPager.currentItem != viewModel.pages.size - 1) {
                binding.viewPager.currentItem += 1
            } else {
                closePaywall()
            }
        }
    }
}
