/*
 * Wraps a ConstraintLayout root and its btnSelectState button. bind casts the root, finds the
 * button by id through BoundViews.find, and passes both to the constructor, which keeps them in
 * final fields.
 */
package com.valmetor.mydmv.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.valmetor.mydmv.android.R;

/**
 * Binds a layout that holds a single button under a ConstraintLayout root.
 */
public final class FragmentLaunchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSelectState;

  /**
   * Both views are stored as given and never replaced afterwards.
   */
  public FragmentLaunchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton button) {
    this.rootView = rootView;
    this.btnSelectState = button;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLaunchBinding bind(@NonNull View rootView) {
    // A rootView of another class makes the cast throw ClassCastException before the button lookup
    // runs.
    return new FragmentLaunchBinding((ConstraintLayout) rootView, BoundViews.find(rootView, R.id.btnSelectState));
  }
}
