/*
 * Click handler that hands a GoogleSignInIntentProvider for the same login fragment to
 * LoginFragment.runIfNetworkAvailable.
 */
package app.settings.auth

import android.view.View
import com.valmetor.mydmv.android.ui.settings.auth.LoginFragment

class EmailChangeClickAction(val fragment: LoginFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        LoginFragment.runIfNetworkAvailable(fragment,
            GoogleSignInIntentProvider(
                fragment
            )
        )
    }

}
