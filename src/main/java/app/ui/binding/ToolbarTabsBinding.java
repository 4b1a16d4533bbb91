package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import viewbinding.ViewBinding;

/**
 * Views of a toolbar screen with tabs and a list; every field is required and set once in the
 * constructor.
 */
public final class ToolbarTabsBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final AppCompatButton button;
    /**
     * The group lets its member views be shown or hidden together.
     */
    @NonNull public final Group group;
    @NonNull public final AppCompatImageButton closeButton;
    /**
     * The list is held here and filled elsewhere.
     */
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final TabLayout tabLayout;
    @NonNull public final Toolbar toolbar;

    public ToolbarTabsBinding(
            @NonNull ConstraintLayout root,
            @NonNull AppCompatButton button,
            @NonNull Group group,
            @NonNull AppCompatImageButton closeButton,
            @NonNull RecyclerView recyclerView,
            @NonNull TabLayout tabLayout,
            @NonNull Toolbar toolbar
    ) {
        this.root = root;
        this.button = button;
        this.group = group;
        this.closeButton = closeButton;
        this.recyclerView = recyclerView;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull public View getRoot() {
        return root;
    }
}
