/*
 * Click callback for the one-lesson option. When the sheet was opened from an unlock request and
 * the paywall is not ready, it logs an impression and shows the unlock-category dialog.
 */
package app.paywall

import android.view.View
import app.analytics.AnalyticsTracker
import unlockdialog.UnlockCategoryDialog
import com.valmetor.mydmv.android.ui.paywall.BottomDialogPaywallFragment

class OneLessonClickHandler(private val paywall: BottomDialogPaywallFragment) : Function1<View, Unit> {
    override fun invoke(view: View) {
        // Because openedFromUnlock is compared to true, a null value goes to the dismiss branch.
        if (paywall.openedFromUnlock == true && !paywall.isPaywallReady) {
            AnalyticsTracker.getInstance(paywall.requireContext()).logEvent2("DMV_paywall_impression_onelesson")
            UnlockCategoryDialog().show(paywall.childFragmentManager, UnlockCategoryDialog::class.java.name)
        } else {
            // In every other case the sheet closes.
            paywall.dismiss()
        }
    }
}
