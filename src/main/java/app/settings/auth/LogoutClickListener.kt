/*
 * Click handler on the account screen that calls closeWithResultOk on the fragment and ignores the
 * clicked view.
 */
package app.settings.auth

import android.view.View
import com.valmetor.mydmv.android.ui.settings.auth.AccountInfoFragment

internal class LogoutClickListener(
    private val fragment: AccountInfoFragment,
) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.closeWithResultOk()
    }
}
