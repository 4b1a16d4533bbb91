/*
 * Wraps a ConstraintLayout root, a list and a divider in final fields. bind casts the root and
 * finds the two children by id through BoundViews.find before calling the constructor.
 */
package com.valmetor.mydmv.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.valmetor.mydmv.android.R;

/**
 * Binds a RecyclerView panel with a divider view typed as plain View.
 */
public final class FragmentPremiumBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewUserReviews;

  /**
   * Typed as View, so any view class under R.id.divider is accepted, and only View methods are
   * available on it without a cast.
   */
  @NonNull
  public final View divider;

  /**
   * Stores the root, list and divider unchanged.
   */
  public FragmentPremiumBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull View divider) {
    this.rootView = rootView;
    this.recyclerViewUserReviews = recyclerView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPremiumBinding bind(@NonNull View rootView) {
    return new FragmentPremiumBinding((ConstraintLayout) rootView,
        BoundViews.find(rootView, R.id.recyclerViewUserReviews), BoundViews.find(rootView, R.id.divider));
  }
}
