/*
 * Click handler for the account screen that asks before deleting the account. It shows a confirm
 * dialog with delete wording, a Delete/Cancel pair and a red background on the allow button.
 * Whatever the dialog reports on a button click is passed to a DeleteConfirmCallback that is built
 * fresh for each click.
 */
package app.settings.auth

import android.view.View
import app.data.models.ConfirmData
import app.dialog2.ConfirmDialogFragment
import com.valmetor.mydmv.android.R
import com.valmetor.mydmv.android.ui.settings.auth.AccountInfoFragment

class DeleteAccountClickAction(val fragment: AccountInfoFragment) :
    (View) -> Unit {

    override fun invoke(view: View) {
        ConfirmDialogFragment.show(
            supportFragmentManager = fragment.childFragmentManager,
            lifecycleOwner = fragment.viewLifecycleOwner,
            confirmData = ConfirmData(
                title = fragment.getString(R.string.title_delete_account),
                description = fragment.getString(R.string.description_delete_account),
                titleActionAllow = R.string.delete,
                titleActionCancel = R.string.cancel,
                resBgBtnActionAllow = R.drawable.bg_btn_red
            ),
            onActionClicked = { DeleteConfirmCallback(fragment)(it) }
        )
    }
}
