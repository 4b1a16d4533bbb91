/*
 * Binds the course practice layout. It has a constraint root with four texts, a question pager, a
 * next button, close and bookmark images, and a Group. Both inflate overloads run through
 * BoundViews.inflate into bind. bind resolves the nine children and passes them to the private
 * constructor. bind is also public, for a root that was inflated elsewhere.
 */
package com.valmetor.mydmv.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.valmetor.mydmv.android.R;
import static com.valmetor.mydmv.android.databinding.BoundViews.find;

/** Hand-written equivalent of the generated view binding for res/layout/fragment_course_detail.xml: course practice screen: the question pager with its title, number, next and bookmark buttons and the instructor note. */
public final class FragmentCourseDetailBinding implements ViewBinding {
    /**
     * Private; reached only through getRoot, which returns it as ConstraintLayout.
     */
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final AppCompatTextView tvTitle;
    @NonNull public final AppCompatTextView tvNumber;
    /**
     * A plain ViewPager; this class sets no adapter on it.
     */
    @NonNull public final ViewPager viewPager;
    @NonNull public final AppCompatButton btnNext;
    @NonNull public final AppCompatImageView imgClose;
    @NonNull public final AppCompatImageView imgBookmark;
    @NonNull public final AppCompatTextView tvInstructor;
    /**
     * Visibility set on groupInstructor is applied to every view it references, so those views
     * show or hide together.
     */
    @NonNull public final Group groupInstructor;
    @NonNull public final AppCompatTextView tvDescriptionInstructor;

    private FragmentCourseDetailBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvNumber, @NonNull ViewPager viewPager, @NonNull AppCompatButton btnNext, @NonNull AppCompatImageView imgClose, @NonNull AppCompatImageView imgBookmark, @NonNull AppCompatTextView tvInstructor, @NonNull Group groupInstructor, @NonNull AppCompatTextView tvDescriptionInstructor) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvNumber = tvNumber;
        this.viewPager = viewPager;
        this.btnNext = btnNext;
        this.imgClose = imgClose;
        this.imgBookmark = imgBookmark;
        this.tvInstructor = tvInstructor;
        this.groupInstructor = groupInstructor;
        this.tvDescriptionInstructor = tvDescriptionInstructor;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, leaving the root detached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCourseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, the root is already in parent by the time bind runs. bind
        // behaves the same either way, since it only looks up ids from the root.
        return bind(BoundViews.inflate(inflater, R.layout.fragment_course_detail, parent, attachToParent));
    }

    @NonNull
    public static FragmentCourseDetailBinding bind(@NonNull View rootView) {
        // tvTitle, tvNumber, tvInstructor and tvDescriptionInstructor are all AppCompatTextView,
        // and imgClose and imgBookmark are both AppCompatImageView, so swaps within either set
        // bind silently. A misplaced pager, button or Group id fails its cast instead.
        return new FragmentCourseDetailBinding((ConstraintLayout) rootView, find(rootView, R.id.tvTitle),
                find(rootView, R.id.tvNumber), find(rootView, R.id.viewPager), find(rootView, R.id.btnNext),
                find(rootView, R.id.imgClose), find(rootView, R.id.imgBookmark), find(rootView, R.id.tvInstructor),
                find(rootView, R.id.groupInstructor), find(rootView, R.id.tvDescriptionInstructor));
    }
}
