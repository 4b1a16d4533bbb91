/*
 * Click handler that finishes the login fragment's host activity, and does nothing if the fragment
 * is detached.
 */
package app.settings.auth

import android.view.View
import com.valmetor.mydmv.android.ui.settings.auth.LoginFragment

internal class CloseActivityClickListener(
    private val fragment: LoginFragment,
) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.activity?.finish()
    }
}
