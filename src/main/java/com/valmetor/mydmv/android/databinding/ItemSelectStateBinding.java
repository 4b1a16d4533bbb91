/*
 * Binds one row built from the item_select_state layout. inflate casts the root to
 * ConstraintLayout, looks up imgChecked and tvTitle by id, and stores them. There is no bind
 * method, so a binding comes only from inflate or from the constructor.
 */
package com.valmetor.mydmv.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.valmetor.mydmv.android.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Binds one image and one label under a ConstraintLayout root, set once at construction.
 */
public final class ItemSelectStateBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView imgChecked;
    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Arguments are stored as passed; no null or type checks beyond the annotations.
     */
    public ItemSelectStateBinding(
            @NonNull ConstraintLayout root,
            @NonNull ImageView imageView,
            @NonNull AppCompatTextView label
    ) {
        this.root = root;
        // imageView fills imgChecked and label fills tvTitle. The parameter names differ from the
        // fields.
        this.imgChecked = imageView;
        this.tvTitle = label;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ItemSelectStateBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = BoundViews.inflate(inflater, R.layout.item_select_state, parent, attachToParent);
        // imgChecked is looked up as an ImageView, so any ImageView subclass under that id in the
        // layout also fits this slot.
        return new ItemSelectStateBinding((ConstraintLayout) root, BoundViews.find(root, R.id.imgChecked),
                BoundViews.find(root, R.id.tvTitle));
    }
}
