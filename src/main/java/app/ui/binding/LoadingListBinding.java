package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import viewbinding.ViewBinding;

/**
 * Views of a list screen with a loading bar, an empty-state text and a retry button.
 */
public final class LoadingListBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final AppCompatButton button;
    /**
     * The group lets its member views be shown or hidden together.
     */
    @NonNull public final Group group;
    @NonNull public final AppCompatImageView icon;
    @NonNull public final ProgressBar progressBar;
    /**
     * The empty text and the progress bar are separate views; the code showing the list decides
     * which one is visible.
     */
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final AppCompatTextView emptyText;

    public LoadingListBinding(
            @NonNull ConstraintLayout root,
            @NonNull AppCompatButton button,
            @NonNull Group group,
            @NonNull AppCompatImageView icon,
            @NonNull ProgressBar progressBar,
            @NonNull RecyclerView recyclerView,
            @NonNull AppCompatTextView emptyText
    ) {
        this.root = root;
        this.button = button;
        this.group = group;
        this.icon = icon;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }

    @Override
    @NonNull public View getRoot() {
        return root;
    }
}
