/*
 * Builds its views by inflating R.layout.fragment_dialog_report_comment and collecting three
 * children by id. inflate passes the inflater, parent and attach flag to BoundViews.inflate, casts
 * the returned view to ConstraintLayout, and looks up the button, image button and list beneath
 * it. No bind factory exists, so a view tree created by other means can only be wrapped through
 * the public constructor.
 */
package com.valmetor.mydmv.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.valmetor.mydmv.android.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * List screen binding with an action button, a menu image button and a RecyclerView under one
 * ConstraintLayout root.
 */
public final class FragmentDialogReportCommentBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final AppCompatButton btnSubmit;
    @NonNull
    public final AppCompatImageButton imgClose;
    @NonNull
    public final RecyclerView recyclerViewFilterTag;

    /**
     * Every argument has a distinct type, so the compiler rejects most misordered calls.
     */
    public FragmentDialogReportCommentBinding(
            @NonNull ConstraintLayout root,
            @NonNull AppCompatButton actionButton,
            @NonNull AppCompatImageButton menuButton,
            @NonNull RecyclerView recyclerView
    ) {
        this.root = root;
        this.btnSubmit = actionButton;
        this.imgClose = menuButton;
        this.recyclerViewFilterTag = recyclerView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentDialogReportCommentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = BoundViews.inflate(inflater, R.layout.fragment_dialog_report_comment, parent, attachToParent);
        // Each lookup starts from the inflated root. A root of another class makes the cast throw
        // ClassCastException before any child is searched.
        return new FragmentDialogReportCommentBinding((ConstraintLayout) root, BoundViews.find(root, R.id.btnSubmit),
                BoundViews.find(root, R.id.imgClose), BoundViews.find(root, R.id.recyclerViewFilterTag));
    }
}
