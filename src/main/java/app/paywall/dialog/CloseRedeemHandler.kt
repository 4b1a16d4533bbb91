/*
 * Click listener that closes the host activity when the invite fragment sits in an
 * InviteContainerActivity; in any other host activity the click does nothing.
 */
package app.paywall.dialog

import android.view.View
import app.ui.finishWithSlideOut
import com.valmetor.mydmv.android.ui.paywall.redeem.InviteContainerActivity
import com.valmetor.mydmv.android.ui.paywall.redeem.InviteFriendFragment

class CloseRedeemHandler(private val fragment: InviteFriendFragment) : (View) -> Unit {
    override fun invoke(p1: View) {
        (fragment.activity as? InviteContainerActivity)?.finish()
        (fragment.activity as? InviteContainerActivity)?.finishWithSlideOut()
    }
}
