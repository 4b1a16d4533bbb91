/*
 * Click handler that passes an EmailLoginAction to LoginFragment.runIfNetworkAvailable for this
 * fragment, gating it on that network check.
 */
package app.settings.auth

import android.view.View
import com.valmetor.mydmv.android.ui.settings.auth.LoginFragment

internal class GoogleLoginClickListener(
    private val fragment: LoginFragment,
) : (View) -> Unit {

    override fun invoke(view: View) {
        LoginFragment.runIfNetworkAvailable(fragment, EmailLoginAction(fragment))
    }
}
