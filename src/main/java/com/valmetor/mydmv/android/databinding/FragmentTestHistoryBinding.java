/*
 * Holds the views of the test history screen so a fragment can reach them without doing its own
 * lookups. bind takes a root that is already inflated, casts it to ConstraintLayout, looks up each
 * child by id with BoundViews.find, and hands all seven views to the constructor, which only
 * stores them. There is no inflate method here, so the caller must inflate the layout first and
 * pass its root.
 */
package com.valmetor.mydmv.android.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import com.valmetor.mydmv.android.R;
import static com.valmetor.mydmv.android.databinding.BoundViews.find;

/**
 * Views of a list screen with a loading bar, an empty-state text and a retry button.
 */
public final class FragmentTestHistoryBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final AppCompatButton btnTakeFirstTest;
    /**
     * The group lets its member views be shown or hidden together.
     */
    @NonNull public final Group grEmpty;
    @NonNull public final AppCompatImageView imgBack;
    @NonNull public final ProgressBar progressBar;
    /**
     * The empty text and the progress bar are separate views; the code showing the list decides
     * which one is visible.
     */
    @NonNull public final RecyclerView recyclerViewTestHistory;
    @NonNull public final AppCompatTextView emptyText;

    /**
     * bind relies on this parameter order. Several parameter names differ from the fields they
     * fill, for example button fills btnTakeFirstTest and icon fills imgBack.
     */
    public FragmentTestHistoryBinding(
            @NonNull ConstraintLayout root,
            @NonNull AppCompatButton button,
            @NonNull Group group,
            @NonNull AppCompatImageView icon,
            @NonNull ProgressBar progressBar,
            @NonNull RecyclerView recyclerView,
            @NonNull AppCompatTextView emptyText
    ) {
        this.root = root;
        this.btnTakeFirstTest = button;
        this.grEmpty = group;
        this.imgBack = icon;
        this.progressBar = progressBar;
        this.recyclerViewTestHistory = recyclerView;
        this.emptyText = emptyText;
    }

    @Override
    @NonNull public View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentTestHistoryBinding bind(@NonNull View rootView) {
        // Each find result takes its type from the constructor parameter it fills, so the ids must
        // stay in parameter order. The compiler does not catch an id placed in the wrong slot. The
        // cast of rootView is evaluated first, so a root of another type fails before any lookup.
        return new FragmentTestHistoryBinding((ConstraintLayout) rootView, find(rootView, R.id.btnTakeFirstTest),
                find(rootView, R.id.grEmpty), find(rootView, R.id.imgBack), find(rootView, R.id.progressBar),
                find(rootView, R.id.recyclerViewTestHistory), find(rootView, R.id.emptyText));
    }
}
