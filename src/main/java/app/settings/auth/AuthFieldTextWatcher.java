/*
 * Re-checks the account screen's save button after each edit to a watched field. Only
 * afterTextChanged does any work: it calls the fragment's updateSaveButtonState once the text has
 * changed. The before and during hooks are left empty.
 */
package app.settings.auth;

import android.text.Editable;
import android.text.TextWatcher;

import com.valmetor.mydmv.android.ui.settings.auth.AccountInfoFragment;

public final class AuthFieldTextWatcher implements TextWatcher {
	/**
	 * The fragment is fixed at construction and is the only target this watcher notifies.
	 */
	public final AccountInfoFragment fragment;

	public AuthFieldTextWatcher(AccountInfoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		fragment.updateSaveButtonState();
	}
}
