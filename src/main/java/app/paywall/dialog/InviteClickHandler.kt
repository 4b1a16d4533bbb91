/*
 * Click listener that opens InviteContainerActivity from the dialog's host activity and then
 * dismisses the dialog.
 */
package app.paywall.dialog

import android.view.View
import app.ui.startActivitySimple
import com.valmetor.mydmv.android.ui.paywall.redeem.InviteContainerActivity

class InviteClickHandler(private val fragment: RemoveAdsDialog) : (View) -> Unit {
    override fun invoke(p1: View) {
        fragment.requireActivity().startActivitySimple(InviteContainerActivity::class.java)
        fragment.dismiss()
    }
}
