/*
 * On click, opens WebActivity from the paywall fragment's activity with the slide-right helper,
 * filling its bundle with SupportBundleInitializer. Nothing happens while the fragment has no
 * activity.
 */
package app.paywall

import android.view.View
import app.ui.startActivitySlideRight
import com.valmetor.mydmv.android.ui.paywall.BottomDialogPaywallFragment
import com.valmetor.mydmv.android.ui.web.WebActivity

class OpenSupportClickListener(private val paywallFragment: BottomDialogPaywallFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        paywallFragment.activity?.let {
            startActivitySlideRight(it, WebActivity::class.java, SupportBundleInitializer)
        }
    }
}
