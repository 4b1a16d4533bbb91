/*
 * Click handler that opens the bottom paywall sheet with the source screen, limit condition and
 * unlock flag taken from the activity's launch intent. Missing string extras are passed on as
 * null, and a missing unlock flag is passed on as false.
 */
package app.paywall

import android.view.View
import com.valmetor.mydmv.android.ui.paywall.BottomDialogPaywallFragment
import com.valmetor.mydmv.android.ui.paywall.PaywallActivity

class PaywallOpenDialogClick(private val activity: PaywallActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        with(activity) {
            BottomDialogPaywallFragment.newInstance(
                openFromScreen = intent.getStringExtra("open_from_screen"),
                limitCondition = intent.getStringExtra("condition"),
                openFromUnlock = intent.getBooleanExtra("open_from_unlock", false),
            ).show(supportFragmentManager,
                BottomDialogPaywallFragment::class.java.name)
        }
    }
}
