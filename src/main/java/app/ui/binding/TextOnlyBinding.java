/*
 * Pairs a constraint-layout root with one text view. The caller supplies both to the constructor,
 * and getRoot returns the root so code typed against ViewBinding can reach it.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TextOnlyBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final AppCompatTextView textView;

    public TextOnlyBinding(
            @NonNull ConstraintLayout root,
            @NonNull AppCompatTextView textView
    ) {
        this.root = root;
        this.textView = textView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
