/*
 * Wraps the splash layout's ConstraintLayout root with no child lookups, so inflate can fail only
 * during inflation or at the root cast.
 */
package com.valmetor.mydmv.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.valmetor.mydmv.android.R;
import android.view.LayoutInflater;

/**
 * Binds a layout whose only bound view is its root.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The root alone is stored; getRoot returns it unchanged.
   */
  public ActivitySplashBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is returned detached for the caller to place.
    View root = inflater.inflate(R.layout.activity_splash, null, false);
    return new ActivitySplashBinding((ConstraintLayout) root);
  }
}
