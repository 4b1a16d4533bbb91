/*
 * View binding for a filter tag item holding one text view. The two-argument inflate uses the
 * parent only for layout parameters and checks that the tag text exists. The three-argument form
 * calls it and then attaches the root to the parent when asked.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valmetor.mydmv.android.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemTheoryFilterTagBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final AppCompatTextView tagText;

    public ItemTheoryFilterTagBinding(
            @NonNull ConstraintLayout root, @NonNull AppCompatTextView tagText
    ) {
        this.root = root;
        this.tagText = tagText;
    }

    @NonNull
    public static ItemTheoryFilterTagBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false here; attaching, when wanted, happens in the three-argument
        // overload.
        final View root = inflater.inflate(R.layout.item_theory_filter_tag, parent, false);
        final int id = R.id.tvFilterTag;
        final AppCompatTextView tvFilterTag = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
        // A missing tag text is reported with the resource name of its id.
        if (tvFilterTag == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return new ItemTheoryFilterTagBinding((ConstraintLayout) root, tvFilterTag);
    }

    @Override
    @NonNull public View getRoot() {
        return root;
    }

    /** Inflates the layout and adds it to parent when attachToParent is set. */
    @NonNull
    public static ItemTheoryFilterTagBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        ItemTheoryFilterTagBinding binding = inflate(inflater, parent);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this call throws a
            // NullPointerException.
            parent.addView(binding.root);
        }
        return binding;
    }
}
