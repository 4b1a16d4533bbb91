/*
 * View binding for a filter dialog layout with a close button and a recycler view of filter tags.
 * The two-argument inflate inflates without attaching, checks three children by id in turn and
 * throws on the first one missing. The three-argument overload reuses it and adds the root to the
 * parent when asked.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valmetor.mydmv.android.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class TheoryFilterDialogBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final AppCompatImageButton imgClose;
    @NonNull public final RecyclerView filterList;

    public TheoryFilterDialogBinding(
            @NonNull ConstraintLayout root,
            @NonNull AppCompatImageButton closeButton,
            @NonNull RecyclerView filterList
    ) {
        this.root = root;
        this.imgClose = closeButton;
        this.filterList = filterList;
    }

    @NonNull
    public static TheoryFilterDialogBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
        final View root = inflater.inflate(R.layout.fragment_dialog_theory_filter, parent, false);
        // id tracks the current lookup, so the exception names the first view that was not found.
        int id = R.id.imgClose;
        final AppCompatImageButton imgClose = (AppCompatImageButton) ViewBindings.findChildViewById(root, id);
        if (imgClose != null) {
            id = R.id.recyclerViewFilterTag;
            final RecyclerView recyclerViewFilterTag = (RecyclerView) ViewBindings.findChildViewById(root, id);
            if (recyclerViewFilterTag != null) {
                // The title text is also required: if it is absent, inflation throws even when
                // both of the other views were found.
                id = R.id.tvTitle;
                final AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
                if (tvTitle != null) {
                    return new TheoryFilterDialogBinding((ConstraintLayout) root, imgClose, recyclerViewFilterTag);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    @NonNull public View getRoot() {
        return root;
    }

    /** Inflates the layout and adds it to parent when attachToParent is set. */
    @NonNull
    public static TheoryFilterDialogBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        TheoryFilterDialogBinding binding = inflate(inflater, parent);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this call throws a
            // NullPointerException.
            parent.addView(binding.root);
        }
        return binding;
    }
}
