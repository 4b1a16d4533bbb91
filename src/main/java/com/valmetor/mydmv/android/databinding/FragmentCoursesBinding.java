/*
 * Holds typed references to the views of one ConstraintLayout-rooted layout, so callers reach them
 * through final fields instead of repeated lookups. bind is the only factory here. It casts the
 * given root, resolves ten children by id through BoundViews.find, and hands them to the
 * constructor in the order the constructor declares. Every field is set once, so a binding always
 * reflects the view tree it was built from, and a new tree needs a new instance.
 */
package com.valmetor.mydmv.android.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.valmetor.mydmv.android.R;
import static com.valmetor.mydmv.android.databinding.BoundViews.find;

/**
 * Binding for a ConstraintLayout root with two buttons, two Groups, a progress bar, a list inside
 * a NestedScrollView, and two texts.
 */
public final
class FragmentCoursesBinding
    implements ViewBinding {
    
    /**
     * This is the same object getRoot returns. bind fills it by casting rootView, never by an id
     * lookup.
     */
    @NonNull
    public final ConstraintLayout layout;
    
    @NonNull
    public final AppCompatButton btnNo;
    
    @NonNull
    public final AppCompatButton btnYes;
    
    /**
     * groupA and groupB are ConstraintLayout Groups; setting either one's visibility applies to
     * every view it references.
     */
    @NonNull
    public final Group groupEnjoying;
    
    @NonNull
    public final Group groupB;
    
    @NonNull
    public final ProgressBar progressCourses;
    
    @NonNull
    public final RecyclerView recycleViewSign;
    
    @NonNull
    public final NestedScrollView scrollView;
    
    @NonNull
    public final AppCompatTextView tvLesionProgress;
    
    @NonNull
    public final AppCompatTextView tvPercentProgress;
    
    /**
     * Typed as plain View, so any view class under R.id.viewReview is accepted, and only View
     * methods are available without a cast.
     */
    @NonNull
    public final View viewReview;
    
    /**
     * Eleven arguments with repeated types; two buttons, Groups or texts passed in swapped order
     * compile but bind the wrong views.
     */
    public
    FragmentCoursesBinding(
        @NonNull ConstraintLayout layout,
        @NonNull AppCompatButton buttonA,
        @NonNull AppCompatButton buttonB,
        @NonNull Group groupA,
        @NonNull Group groupB,
        @NonNull ProgressBar progress,
        @NonNull RecyclerView recycler,
        @NonNull NestedScrollView scroll,
        @NonNull AppCompatTextView textA,
        @NonNull AppCompatTextView textB,
        @NonNull View view
    ) {
        this.layout = layout;
        this.btnNo = buttonA;
        this.btnYes = buttonB;
        this.groupEnjoying = groupA;
        this.groupB = groupB;
        this.progressCourses = progress;
        this.recycleViewSign = recycler;
        this.scrollView = scroll;
        this.tvLesionProgress = textA;
        this.tvPercentProgress = textB;
        this.viewReview = view;
    }
    
    @Override
    @NonNull
    public final
    View getRoot() {
        // Returns the root layout.
        return layout;
    }

    /**
     * The cast is the first argument, so a rootView that is not a ConstraintLayout throws
     * ClassCastException before any child lookup runs.
     */
    @NonNull
    public static FragmentCoursesBinding bind(@NonNull View rootView) {
        // The ids follow the constructor order: btnNo before btnYes, groupEnjoying before groupB,
        // and tvLesionProgress before tvPercentProgress. Moving one id within a same-typed pair
        // still compiles but puts that view into its neighbour's field.
        return new FragmentCoursesBinding((ConstraintLayout) rootView, find(rootView, R.id.btnNo),
                find(rootView, R.id.btnYes), find(rootView, R.id.groupEnjoying), find(rootView, R.id.groupB),
                find(rootView, R.id.progressCourses), find(rootView, R.id.recycleViewSign),
                find(rootView, R.id.scrollView), find(rootView, R.id.tvLesionProgress),
                find(rootView, R.id.tvPercentProgress), find(rootView, R.id.viewReview));
    }
}
