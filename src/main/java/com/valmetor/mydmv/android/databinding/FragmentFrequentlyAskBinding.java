/*
 * Wraps a ConstraintLayout root with an image button and a list. bind casts the root and finds
 * both children by id through BoundViews.find, and the constructor stores them in final fields
 * that are set once.
 */
package com.valmetor.mydmv.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import com.valmetor.mydmv.android.R;

/**
 * A list with one image button on a constraint layout root.
 */
public final class FragmentFrequentlyAskBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final AppCompatImageButton imgBack;
    @NonNull public final RecyclerView recyclerViewAsk;

    /**
     * The button and the list have different types, so the compiler rejects swapped arguments. No
     * lookup or check happens here.
     */
    public FragmentFrequentlyAskBinding(
            @NonNull ConstraintLayout root,
            @NonNull AppCompatImageButton button,
            @NonNull RecyclerView recyclerView
    ) {
        this.root = root;
        this.imgBack = button;
        this.recyclerViewAsk = recyclerView;
    }

    @Override
    @NonNull public View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentFrequentlyAskBinding bind(@NonNull View rootView) {
        return new FragmentFrequentlyAskBinding((ConstraintLayout) rootView, BoundViews.find(rootView, R.id.imgBack),
                BoundViews.find(rootView, R.id.recyclerViewAsk));
    }
}
