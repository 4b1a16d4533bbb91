/*
 * Gathers a constraint-layout root, an action button, an image menu button and a RecyclerView into
 * one holder. No factory exists, so the caller supplies all four views; the fields never change
 * after construction, and getRoot simply returns the root reference.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerButtonBinding2 implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final AppCompatImageButton menuButton;
    @NonNull
    public final RecyclerView recyclerView;

    public RecyclerButtonBinding2(
            @NonNull ConstraintLayout root,
            @NonNull AppCompatButton actionButton,
            @NonNull AppCompatImageButton menuButton,
            @NonNull RecyclerView recyclerView
    ) {
        // The fields are final, so pointing at different views takes a new instance rather than
        // reassignment.
        this.root = root;
        this.actionButton = actionButton;
        this.menuButton = menuButton;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
