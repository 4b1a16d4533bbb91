/*
 * Binds the main tab screen: a constraint root, a visibility Group, a tab strip, a title text, a
 * pager and a plain view. Its only factory inflates the layout and resolves the children in one
 * step. The constructor is public, so a caller can also build a binding from views it already
 * holds.
 */
package com.valmetor.mydmv.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.valmetor.mydmv.android.ui.widget.NonSwipeAbleViewPager;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import com.valmetor.mydmv.android.R;
import android.view.LayoutInflater;

/**
 * Tabbed pager with a title and a divider, grouped for shared visibility.
 */
public final class ActivityMainBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final Group grRemoveAds;
    @NonNull public final TabLayout tabLayout;
    @NonNull public final TextView tvTheory;
    @NonNull public final View viewRemoveAds;
    @NonNull public final NonSwipeAbleViewPager viewPager;

    /**
     * Parameter order differs from the field order: the pager comes before the divider.
     */
    public ActivityMainBinding(
            @NonNull ConstraintLayout root,
            @NonNull Group group,
            @NonNull TabLayout tabLayout,
            @NonNull TextView titleText,
            @NonNull NonSwipeAbleViewPager viewPager,
            @NonNull View divider
    ) {
        this.root = root;
        this.grRemoveAds = group;
        this.tabLayout = tabLayout;
        this.tvTheory = titleText;
        this.viewPager = viewPager;
        this.viewRemoveAds = divider;
    }

    @Override
    @NonNull public View getRoot() {
        return root;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller decides where the root goes.
        View root = inflater.inflate(R.layout.activity_main, null, false);
        // Ids are given in constructor order, so R.id.viewPager is fifth and R.id.viewRemoveAds
        // sixth. If the two were swapped, the plain view found for the fifth slot would fail its
        // cast to NonSwipeAbleViewPager.
        return new ActivityMainBinding((ConstraintLayout) root, BoundViews.find(root, R.id.grRemoveAds),
                BoundViews.find(root, R.id.tabLayout), BoundViews.find(root, R.id.tvTheory),
                BoundViews.find(root, R.id.viewPager), BoundViews.find(root, R.id.viewRemoveAds));
    }
}
