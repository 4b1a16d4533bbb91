/*
 * TextWatcher that filters the theory list after every edit, using the typed text on whichever
 * adapter the RecyclerView currently holds: TermsAdapter through its TermsFilter, or
 * DrivingVideoAdapter through its TermFilter. Any other adapter, or none, means nothing is
 * filtered.
 */
package app.theory.hilt;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.recyclerview.widget.RecyclerView;

import com.valmetor.mydmv.android.databinding.FragmentTheoryBinding;

import org.jetbrains.annotations.Nullable;

public final class SearchTextWatcher implements TextWatcher {

    /**
     * Binding whose recyclerViewTheory is queried on every change, so an adapter swap takes effect
     * on the next edit.
     */
    public final FragmentTheoryBinding binding;

    public SearchTextWatcher(FragmentTheoryBinding tagSearchBinding) {
        this.binding = tagSearchBinding;
    }
    /**
     * Only the final text is used, so this callback and onTextChanged do nothing.
     */
    @Override // android.text.TextWatcher
    public final void beforeTextChanged(@Nullable CharSequence s, int start, int count, int after) {
    }
    @Override // android.text.TextWatcher
    public final void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
    }
    @Override // android.text.TextWatcher
    public final void afterTextChanged(@Nullable Editable s) {
        TermsAdapter termsAdapter;
        // The adapter is read when the edit happens, not cached at construction.
        RecyclerView.Adapter adapter = this.binding.recyclerViewTheory.getAdapter();
        DrivingVideoAdapter drivingVideoAdapter = null;
        if (adapter instanceof TermsAdapter) {
            termsAdapter = (TermsAdapter) adapter;
        } else {
            termsAdapter = null;
        }
        if (termsAdapter != null) {
            // A new filter object is created for each edit and given the editable, which may be
            // null.
            new TermsAdapter.TermsFilter(termsAdapter).filter(s);
        }
        // Read again and tested separately. One adapter cannot be both types, so at most one
        // branch filters.
        RecyclerView.Adapter adapter2 = this.binding.recyclerViewTheory.getAdapter();
        if (adapter2 instanceof DrivingVideoAdapter) {
            drivingVideoAdapter = (DrivingVideoAdapter) adapter2;
        }
        if (drivingVideoAdapter != null) {
            new DrivingVideoAdapter.TermFilter(drivingVideoAdapter).filter(s);
        }
    }
}
