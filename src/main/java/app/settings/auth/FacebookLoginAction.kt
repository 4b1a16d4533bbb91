/*
 * Starts Facebook login from the login screen, asking for the openid, email and public_profile
 * read permissions.
 */
package app.settings.auth

import app.analytics.AuthProvider as SignupMethod
import com.valmetor.mydmv.android.ui.settings.auth.LoginFragment

internal class FacebookLoginAction(
    private val fragment: LoginFragment,
) : () -> Unit {

    override fun invoke() {
        // The signup is logged before the null checks below. It is counted even when the callback
        // or login manager is missing and no login starts.
        fragment.analyticsTracker?.logAccountSignup(
            SignupMethod.FACEBOOK.value
        )

        val callbackManager = fragment.callbackManager ?: return
        val loginManager = fragment.loginManager ?: return

        loginManager.logInWithReadPermissions(
            fragment.requireActivity(),
            callbackManager,
            listOf("openid", "email", "public_profile")
        )
    }
}
