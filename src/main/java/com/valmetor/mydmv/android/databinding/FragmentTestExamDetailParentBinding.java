/*
 * Keeps the nine views of one inflated layout with a ConstraintLayout root as final fields for a
 * screen built around a ViewPager2. bind looks up each child under the root by its R.id and passes
 * them into the constructor in parameter order, and getRoot returns the root. pagerContainer and
 * viewPager are separate fields, so code can reach the surrounding FrameLayout and the pager
 * independently.
 */
package com.valmetor.mydmv.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.valmetor.mydmv.android.R;
import static com.valmetor.mydmv.android.databinding.BoundViews.find;

/**
 * Pager screen binding: three image buttons, three text views, a FrameLayout holding area and a
 * ViewPager2. The buttons share a type, as do the text views.
 */
public final class FragmentTestExamDetailParentBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final AppCompatImageButton imgBackExam;
    @NonNull
    public final AppCompatImageButton imgNextExam;
    @NonNull
    public final AppCompatImageButton imgBack;
    @NonNull
    public final TextView tvSubmit;
    @NonNull
    public final TextView tvNumber;
    @NonNull
    public final TextView tvElapsed;
    @NonNull
    public final FrameLayout pagerContainer;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * previousButton, nextButton and closeButton are all AppCompatImageButton and the three texts
     * are all TextView, so reordering any of them compiles silently and swaps behavior.
     */
    public FragmentTestExamDetailParentBinding(
            @NonNull ConstraintLayout root,
            @NonNull AppCompatImageButton previousButton,
            @NonNull AppCompatImageButton nextButton,
            @NonNull AppCompatImageButton closeButton,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull TextView counterText,
            @NonNull FrameLayout pagerContainer,
            @NonNull ViewPager2 pager
    ) {
        this.root = root;
        // previousButton goes to imgBackExam, nextButton to imgNextExam and closeButton to
        // imgBack.
        this.imgBackExam = previousButton;
        this.imgNextExam = nextButton;
        this.imgBack = closeButton;
        // titleText goes to tvSubmit, subtitleText to tvNumber and counterText to tvElapsed, so
        // the parameter names differ from the fields they fill.
        this.tvSubmit = titleText;
        this.tvNumber = subtitleText;
        this.tvElapsed = counterText;
        this.pagerContainer = pagerContainer;
        this.viewPager = pager;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentTestExamDetailParentBinding bind(@NonNull View rootView) {
        // After the root come the three image button ids, in the order imgBackExam, imgNextExam,
        // imgBack, then the three text ids. The cast on rootView runs before any lookup.
        return new FragmentTestExamDetailParentBinding((ConstraintLayout) rootView, find(rootView, R.id.imgBackExam),
                find(rootView, R.id.imgNextExam), find(rootView, R.id.imgBack), find(rootView, R.id.tvSubmit),
                find(rootView, R.id.tvNumber), find(rootView, R.id.tvElapsed), find(rootView, R.id.pagerContainer),
                find(rootView, R.id.viewPager));
    }
}
