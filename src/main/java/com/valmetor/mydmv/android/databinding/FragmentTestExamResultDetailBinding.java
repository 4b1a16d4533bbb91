/*
 * Ties seven views of one inflated layout to final fields: the ConstraintLayout root, a button, a
 * Group, an image button, a list, tabs and a Toolbar. bind finds the six children under the root
 * by id and passes them in constructor order, and getRoot returns the root. All seven parameter
 * types are distinct and none extends another, so a misordered constructor call fails to compile.
 */
package com.valmetor.mydmv.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import com.valmetor.mydmv.android.R;
import static com.valmetor.mydmv.android.databinding.BoundViews.find;

/**
 * Views of a toolbar screen with tabs and a list; every field is required and set once in the
 * constructor.
 */
public final class FragmentTestExamResultDetailBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final AppCompatButton btnRetake;
    /**
     * The group lets its member views be shown or hidden together.
     */
    @NonNull public final Group grHistory;
    @NonNull public final AppCompatImageButton imgClose;
    /**
     * The list is held here and filled elsewhere.
     */
    @NonNull public final RecyclerView recyclerViewResult;
    @NonNull public final TabLayout tabResult;
    /**
     * toolbar is the androidx.appcompat Toolbar, not the platform android.widget.Toolbar, so code
     * reading it must use the AppCompat class.
     */
    @NonNull public final Toolbar toolbar;

    public FragmentTestExamResultDetailBinding(
            @NonNull ConstraintLayout root,
            @NonNull AppCompatButton button,
            @NonNull Group group,
            @NonNull AppCompatImageButton closeButton,
            @NonNull RecyclerView recyclerView,
            @NonNull TabLayout tabLayout,
            @NonNull Toolbar toolbar
    ) {
        this.root = root;
        this.btnRetake = button;
        this.grHistory = group;
        this.imgClose = closeButton;
        this.recyclerViewResult = recyclerView;
        this.tabResult = tabLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull public View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentTestExamResultDetailBinding bind(@NonNull View rootView) {
        // The root cast runs before the six lookups, so a root of another type throws
        // ClassCastException first.
        return new FragmentTestExamResultDetailBinding((ConstraintLayout) rootView, find(rootView, R.id.btnRetake),
                find(rootView, R.id.grHistory), find(rootView, R.id.imgClose),
                find(rootView, R.id.recyclerViewResult), find(rootView, R.id.tabResult),
                find(rootView, R.id.toolbar));
    }
}
