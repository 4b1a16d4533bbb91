/*
 * Click listener that opens the web screen from the paywall activity with a slide-right
 * transition, passing SupportTypeOneBundle.
 */
package app.paywall

import android.view.View
import app.ui.startActivitySlideRight
import com.valmetor.mydmv.android.ui.paywall.PaywallActivity
import com.valmetor.mydmv.android.ui.web.WebActivity

class PaywallFirstLinkListener(private val activity: PaywallActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        startActivitySlideRight(activity, WebActivity::class.java, SupportTypeOneBundle)
    }
}
