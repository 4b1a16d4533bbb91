/*
 * Click handler for the account screen that asks before logging out. It shows a confirm dialog
 * with log-out wording and the primary button background, and passes the dialog's click result to
 * a ResetAuthCallback built fresh for each click.
 */
package app.settings.auth

import android.view.View
import app.data.models.ConfirmData
import app.dialog2.ConfirmDialogFragment
import com.valmetor.mydmv.android.R
import com.valmetor.mydmv.android.ui.settings.auth.AccountInfoFragment

class LogOutClickAction(val fragment: AccountInfoFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        ConfirmDialogFragment.show(
            supportFragmentManager = fragment.childFragmentManager,
            lifecycleOwner = fragment.viewLifecycleOwner,
            confirmData = ConfirmData(
                title = fragment.getString(R.string.title_log_out),
                description = fragment.getString(R.string.description_log_out),
                titleActionAllow = R.string.title_action_log_out,
                titleActionCancel = R.string.cancel,
                resBgBtnActionAllow = R.drawable.bg_btn_primary
            ),
            onActionClicked = { ResetAuthCallback(fragment)(it) }
        )
    }
}
