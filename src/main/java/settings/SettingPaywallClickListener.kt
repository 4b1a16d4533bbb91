/*
 * Click handler that starts a purchase through the fragment's paywall dialog, using the settings
 * origin value and settings condition.
 */
package settings

import android.view.View
import com.valmetor.mydmv.android.ui.paywall.PaywallLauncher

class SettingPaywallClickListener(private val fragment: SettingFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        // Nothing happens while paywallDialog is null; the purchase callback is
        // DoNothingSettingsAction.INSTANCE.
        this.fragment.paywallDialog?.startPurchase(
            PaywallLauncher.Origin.SETTING.value,
            PaywallLauncher.Condition.SETTING,
            onPurchased = DoNothingSettingsAction.INSTANCE as () -> Unit
        )
    }
}
