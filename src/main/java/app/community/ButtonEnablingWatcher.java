/*
 * Keeps the send icon of the bound detail layout enabled only while the watched text is non-empty.
 * Of the three text callbacks, only the after-change one does any work.
 */
package app.community;

import android.text.Editable;
import android.text.TextWatcher;

import com.valmetor.mydmv.android.databinding.FragmentCommunityDetailBinding;

import org.jetbrains.annotations.Nullable;

public final class ButtonEnablingWatcher implements TextWatcher {

    public final FragmentCommunityDetailBinding holder;

    public ButtonEnablingWatcher(FragmentCommunityDetailBinding binding) {
        this.holder = binding;
    }

    @Override
    public final void afterTextChanged(@Nullable Editable s) {
        // A null Editable counts as empty. Clearing the field, for example from "hi" to "",
        // disables the icon again.
        holder.imgSend.setEnabled(s != null && s.length() > 0);
    }

    @Override
    public final void beforeTextChanged(@Nullable CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
    }
}
