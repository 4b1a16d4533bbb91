/*
 * Click listener that opens the web screen from the paywall activity with a slide-right
 * transition, passing SupportTypeTwoBundle.
 */
package app.paywall

import android.view.View
import app.ui.startActivitySlideRight
import com.valmetor.mydmv.android.ui.paywall.PaywallActivity
import com.valmetor.mydmv.android.ui.web.WebActivity

class PaywallSecondLinkListener(private val activity: PaywallActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        startActivitySlideRight(activity, WebActivity::class.java, SupportTypeTwoBundle)
    }
}
