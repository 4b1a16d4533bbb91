/*
 * Click handler that starts InviteContainerActivity from the fragment's activity; requireActivity
 * throws if the fragment is not attached.
 */
package settings

import android.view.View
import app.ui.startActivitySimple
import com.valmetor.mydmv.android.ui.paywall.redeem.InviteContainerActivity

class InviteClickListener(private val fragment: SettingFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        val companion = SettingFragment.Companion
        startActivitySimple(fragment.requireActivity(), InviteContainerActivity::class.java)
    }
}
