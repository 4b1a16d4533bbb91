/*
 * Click listener that shows a new RedeemDialogFragment on the invite fragment's parent
 * FragmentManager, tagged with the class's simple name.
 */
package app.paywall.dialog

import android.view.View
import com.valmetor.mydmv.android.ui.paywall.redeem.InviteFriendFragment

class ShowRedeemDialogHandler(private val fragment: InviteFriendFragment) : (View) -> Unit {
    override fun invoke(p1: View) {
        val dialog = RedeemDialogFragment()
        dialog.show(
            fragment.parentFragmentManager,
            RedeemDialogFragment::class.java.simpleName
        )
    }
}
