/*
 * Wraps a ConstraintLayout root and its btnContinue button. bind casts the given root and finds
 * the button by id through BoundViews.find, and the constructor keeps both in final fields.
 */
package com.valmetor.mydmv.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.valmetor.mydmv.android.R;

/**
 * Binds a panel holding one button under a ConstraintLayout root.
 */
public final class FragmentDialogReportResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  /**
   * Stores both views as given; they stay fixed for the binding's lifetime.
   */
  public FragmentDialogReportResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton button) {
    this.rootView = rootView;
    this.btnContinue = button;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogReportResultBinding bind(@NonNull View rootView) {
    // The cast runs first, so a root of another class throws ClassCastException before the button
    // lookup.
    return new FragmentDialogReportResultBinding((ConstraintLayout) rootView,
        BoundViews.find(rootView, R.id.btnContinue));
  }
}
