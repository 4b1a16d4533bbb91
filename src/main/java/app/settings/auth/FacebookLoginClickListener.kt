/*
 * Click handler that runs FacebookLoginAction through LoginFragment.runIfNetworkAvailable, so
 * login is gated on that network check.
 */
package app.settings.auth

import android.view.View
import com.valmetor.mydmv.android.ui.settings.auth.LoginFragment

internal class FacebookLoginClickListener(
    private val fragment: LoginFragment,
) : (View) -> Unit {

    override fun invoke(view: View) {
        LoginFragment.runIfNetworkAvailable(fragment, FacebookLoginAction(fragment))
    }
}
