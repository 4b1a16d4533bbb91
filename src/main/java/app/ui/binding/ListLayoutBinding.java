package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds one reference per view of a single inflated layout so callers skip repeated lookups. Every
 * field is final and set once by the constructor, so the references never change after
 * construction.
 */
public final class ListLayoutBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final AppCompatButton button;
    @NonNull
    public final Group group;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView bodyText;
    @NonNull
    public final AppCompatTextView captionText;
    @NonNull
    public final AppCompatTextView footerText;
    @NonNull
    public final View divider;
    @NonNull
    public final View spacer;
    @NonNull
    public final ConstraintLayout container;

    /**
     * Arguments must arrive in this exact order; several share the type AppCompatTextView, so
     * swapping two text views compiles but binds the wrong view.
     */
    public ListLayoutBinding(
            @NonNull ConstraintLayout root,
            @NonNull AppCompatButton button,
            @NonNull Group group,
            @NonNull RecyclerView recyclerView,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText,
            @NonNull AppCompatTextView bodyText,
            @NonNull AppCompatTextView captionText,
            @NonNull AppCompatTextView footerText,
            @NonNull View divider,
            @NonNull View spacer,
            @NonNull ConstraintLayout container
    ) {
        this.root = root;
        this.button = button;
        this.group = group;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bodyText = bodyText;
        this.captionText = captionText;
        this.footerText = footerText;
        this.divider = divider;
        this.spacer = spacer;
        this.container = container;
    }

    /**
     * Returns the outer root, not the inner container, which is a separate ConstraintLayout field.
     */
    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
