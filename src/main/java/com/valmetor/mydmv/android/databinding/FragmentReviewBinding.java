/*
 * Keeps final references to eleven views from one inflated layout whose root is a
 * ConstraintLayout. bind finds each child under that root by its R.id and passes them in
 * constructor order, the constructor copies each argument into the matching field, and getRoot
 * returns the root. Callers use the instance to reach the tabs, the list, the image button and the
 * two visibility groups without further lookups.
 */
package com.valmetor.mydmv.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.valmetor.mydmv.android.R;
import static com.valmetor.mydmv.android.databinding.BoundViews.find;

/**
 * Binding for a ConstraintLayout root with tabs, a list, an image button and two Groups; all
 * eleven references are fixed at construction.
 */
public final
class FragmentReviewBinding
    implements ViewBinding {
    
    @NonNull
    public final ConstraintLayout layout;
    
    @NonNull
    public final AppCompatImageView imageView;
    
    /**
     * A ConstraintLayout Group changes the visibility of all the views it references together, so
     * toggling it affects views outside this field.
     */
    @NonNull
    public final Group groupUpgrade;
    
    @NonNull
    public final Group groupReviewMess;
    
    @NonNull
    public final AppCompatImageButton imgBack;
    
    @NonNull
    public final RecyclerView recyclerViewReview;
    
    @NonNull
    public final TabLayout tabReview;
    
    @NonNull
    public final AppCompatTextView btnUpgrade;
    
    /**
     * Plain View fields carry no widget behaviour of their own; only their position and visibility
     * matter here.
     */
    @NonNull
    public final View viewReview;
    
    @NonNull
    public final View viewSecond;
    
    @NonNull
    public final View viewThird;
    
    public
    FragmentReviewBinding(
        @NonNull ConstraintLayout layout,
        @NonNull AppCompatImageView imageView,
        @NonNull Group groupFirst,
        @NonNull Group groupSecond,
        @NonNull AppCompatImageButton imageButton,
        @NonNull RecyclerView recyclerView,
        @NonNull TabLayout tabLayout,
        @NonNull AppCompatTextView textView,
        @NonNull View viewFirst,
        @NonNull View viewSecond,
        @NonNull View viewThird
    ) {
        this.layout = layout;
        this.imageView = imageView;
        // groupFirst goes to groupUpgrade and groupSecond goes to groupReviewMess. Both are Group,
        // so the compiler does not check the order of these two arguments.
        this.groupUpgrade = groupFirst;
        this.groupReviewMess = groupSecond;
        this.imgBack = imageButton;
        this.recyclerViewReview = recyclerView;
        this.tabReview = tabLayout;
        // btnUpgrade is typed AppCompatTextView, so callers get TextView and View methods on it,
        // not those of a button class.
        this.btnUpgrade = textView;
        // viewFirst, viewSecond and viewThird all share the View type, and any View subclass is
        // accepted for them.
        this.viewReview = viewFirst;
        this.viewSecond = viewSecond;
        this.viewThird = viewThird;
    }
    
    @Override
    @NonNull
    public final
    View getRoot() {
        // Returns the root layout.
        return layout;
    }

    @NonNull
    public static FragmentReviewBinding bind(@NonNull View rootView) {
        // Argument order must match the constructor: imageView comes right after the root, then
        // the two groups, and the three plain views come last. The cast throws ClassCastException
        // if the root is not a ConstraintLayout.
        return new FragmentReviewBinding((ConstraintLayout) rootView, find(rootView, R.id.imageView),
                find(rootView, R.id.groupUpgrade), find(rootView, R.id.groupReviewMess), find(rootView, R.id.imgBack),
                find(rootView, R.id.recyclerViewReview), find(rootView, R.id.tabReview),
                find(rootView, R.id.btnUpgrade), find(rootView, R.id.viewReview), find(rootView, R.id.viewSecond),
                find(rootView, R.id.viewThird));
    }
}
