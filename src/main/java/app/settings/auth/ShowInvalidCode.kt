/*
 * Re-enables code entry and shows the invalid-code message.
 */
package app.settings.auth

import app.ui.setVisible

fun showInvalidCode(fragment: OtpFragment) {
    fragment.binding.edtOTP.isEnabled = true
    fragment.binding.tvInvalidCode.setVisible()
}
