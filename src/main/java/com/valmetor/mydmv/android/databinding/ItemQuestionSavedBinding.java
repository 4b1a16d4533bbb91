/*
 * Binds one row built from the item_question_saved layout. inflate casts the root to
 * ConstraintLayout, looks up imgBookmark, tvCategory and tvQuestion by id, and the constructor
 * stores them in that order. The public field is named root, and getRoot returns that same object
 * typed as View.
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
 * Keeps final references to an image and two text views inside one ConstraintLayout root, all
 * fixed at construction.
 */
public final class ItemQuestionSavedBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView imgBookmark;
    @NonNull
    public final AppCompatTextView tvCategory;
    @NonNull
    public final AppCompatTextView tvQuestion;

    /**
     * titleText and bodyText share a type, so passing them swapped still compiles.
     */
    public ItemQuestionSavedBinding(
            @NonNull ConstraintLayout root,
            @NonNull ImageView imageView,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView bodyText
    ) {
        this.root = root;
        // titleText fills tvCategory and bodyText fills tvQuestion, so the parameter names do not
        // match the fields they fill.
        this.imgBookmark = imageView;
        this.tvCategory = titleText;
        this.tvQuestion = bodyText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ItemQuestionSavedBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = BoundViews.inflate(inflater, R.layout.item_question_saved, parent, attachToParent);
        // tvCategory must come before tvQuestion to match the constructor. Both are
        // AppCompatTextView, so swapping the two ids would compile and put each text into the
        // other view.
        return new ItemQuestionSavedBinding((ConstraintLayout) root, BoundViews.find(root, R.id.imgBookmark),
                BoundViews.find(root, R.id.tvCategory), BoundViews.find(root, R.id.tvQuestion));
    }
}
