/*
 * View binding for a search layout: a text field with search and clear buttons, an icon, a
 * recycler view and a divider under a constraint layout root. It has no inflate or bind method;
 * the constructor stores views that the caller has already found.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class SearchBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final AppCompatButton searchButton;
    @NonNull public final AppCompatButton clearButton;
    @NonNull public final AppCompatEditText searchField;
    @NonNull public final AppCompatImageView icon;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final View divider;

    /**
     * searchButton and clearButton share a type, so passing them in swapped order compiles but
     * binds the wrong views.
     */
    public SearchBinding(
            @NonNull ConstraintLayout root,
            @NonNull AppCompatButton searchButton,
            @NonNull AppCompatButton clearButton,
            @NonNull AppCompatEditText searchField,
            @NonNull AppCompatImageView icon,
            @NonNull RecyclerView recyclerView,
            @NonNull View divider
    ) {
        this.root = root;
        this.searchButton = searchButton;
        this.clearButton = clearButton;
        this.searchField = searchField;
        this.icon = icon;
        this.recyclerView = recyclerView;
        this.divider = divider;
    }

    @Override
    @NonNull public View getRoot() {
        return root;
    }
}
