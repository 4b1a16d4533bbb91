/*
 * Sends the back-arrow tap through the host activity's back dispatcher.
 */
package app.settings.auth

import android.view.View

class ResendBackClickListener(private val fragment: OtpFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
