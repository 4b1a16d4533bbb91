/*
 * View binding pairing an image button with a recycler view under a constraint layout root. It has
 * no inflate or bind method, so the constructor must be given views that have already been found.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ListWithButtonBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final AppCompatImageButton button;
    @NonNull public final RecyclerView recyclerView;

    public ListWithButtonBinding(
            @NonNull ConstraintLayout root,
            @NonNull AppCompatImageButton button,
            @NonNull RecyclerView recyclerView
    ) {
        this.root = root;
        this.button = button;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull public View getRoot() {
        return root;
    }
}
