/*
 * Inflates the item_report_reason layout and wraps its root, a title text view and a divider view
 * in one object. The inflate factory is the only path here that creates the views; the constructor
 * just stores what it is given, and getRoot returns the stored root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.valmetor.mydmv.android.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.valmetor.mydmv.android.databinding.BoundViews;

public final class ConstraintTextBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final View divider;

    public ConstraintTextBinding(
            @NonNull ConstraintLayout root,
            @NonNull AppCompatTextView titleText,
            @NonNull View divider
    ) {
        this.root = root;
        this.titleText = titleText;
        this.divider = divider;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ConstraintTextBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Parent and attachToParent are passed straight through, and the returned view is used
        // both as the root for the cast and as the scope for the two child lookups below.
        View root = BoundViews.inflate(inflater, R.layout.item_report_reason, parent, attachToParent);
        return new ConstraintTextBinding((ConstraintLayout) root, BoundViews.find(root, R.id.titleText),
                BoundViews.find(root, R.id.divider));
    }
}
