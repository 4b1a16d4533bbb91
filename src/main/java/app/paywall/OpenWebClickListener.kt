/*
 * On click, opens WebActivity from the paywall fragment's activity with the slide-right helper,
 * filling its bundle with SupportTypeBundler. Nothing happens while the fragment has no activity.
 */
package app.paywall

import android.view.View
import app.ui.startActivitySlideRight
import com.valmetor.mydmv.android.ui.paywall.BottomDialogPaywallFragment
import com.valmetor.mydmv.android.ui.web.WebActivity

class OpenWebClickListener(private val paywallFragment: BottomDialogPaywallFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        paywallFragment.activity?.let {
            startActivitySlideRight(it, WebActivity::class.java, SupportTypeBundler)
        }
    }
}
