/*
 * Validates the login email field after every edit. The field is marked selected while it holds
 * non-blank text. The invalid-email hint is hidden and Continue is enabled only while the text
 * matches Android's email address pattern.
 */
package app.settings.auth

import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import app.ui.setInvisible
import app.ui.setVisible
import com.valmetor.mydmv.android.ui.settings.auth.LoginFragment

class EmailTextWatcher(val fragment: LoginFragment) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // A null Editable becomes the text "null", which is not blank and fails the pattern, so it
        // counts as invalid.
        val emailText = s.toString()

        fragment.getBinding().edtMail.isSelected = emailText.isNotBlank()
        // An empty field is treated as invalid, so clearing the text shows the hint and disables
        // Continue.
        if (emailText.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(emailText)
                .matches()
        ) {
            fragment.getBinding().tvInvalidEmail.setInvisible()
            fragment.getBinding().btnContinue.isEnabled = true

        } else {
            fragment.getBinding().tvInvalidEmail.setVisible()
            fragment.getBinding().btnContinue.isEnabled = false
        }
    }
}

/** The login screen's views, as the Java callers reach them. */
private fun LoginFragment.getBinding() = binding
