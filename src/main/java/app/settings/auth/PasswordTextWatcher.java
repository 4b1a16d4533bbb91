/*
 * After each edit to the one-time-code input, marks the edit field selected and enables the
 * continue button, but only while the text is non-blank.
 */
package app.settings.auth;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.Nullable;

public final class PasswordTextWatcher implements TextWatcher {
   public final OtpFragment fragment;

   public PasswordTextWatcher(OtpFragment fragment) {
      this.fragment = fragment;
   }

   public final void beforeTextChanged(@Nullable CharSequence s, int start, int count, int after) {
   }

   public final void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
   }

   public final void afterTextChanged(@Nullable Editable s) {
      OtpFragment fragment = this.fragment;
      OtpFragment.Companion companion = OtpFragment.Companion;
      // isBlank treats whitespace-only text as empty, so "  " keeps the button disabled while " 4"
      // enables it. A null Editable also counts as empty.
      fragment.getBinding().edtOTP.setSelected(s != null && !StringsKt.isBlank((CharSequence)s));
      this.fragment.getBinding().btnContinue.setEnabled(s != null && !StringsKt.isBlank((CharSequence)s));
   }
}
