/*
 * Gives a fixed set of references to the nine views of one inflated layout with a ConstraintLayout
 * root, so calling code reads them as fields. bind looks up each view under the root by its R.id
 * and passes the results to the constructor by position; getRoot returns the root it was given.
 * The class stores nothing besides the final view fields, so each instance belongs to one inflated
 * view tree.
 */
package com.valmetor.mydmv.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.valmetor.mydmv.android.R;
import static com.valmetor.mydmv.android.databinding.BoundViews.find;

/**
 * Binds a settings row that adds a button to a SwitchCompat, an image, three texts and two
 * dividers.
 */
public final class FragmentReminderExamBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final SwitchCompat btnSwitch;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatTextView tvSkip;

  @NonNull
  public final AppCompatTextView tvPickDate;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  /**
   * Stores the nine views unchanged; their order mirrors the field order, so keep the two in step
   * when editing.
   */
  public FragmentReminderExamBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton button, @NonNull SwitchCompat switchCompat,
      @NonNull AppCompatImageView imageView, @NonNull AppCompatTextView firstTextView,
      @NonNull AppCompatTextView secondTextView, @NonNull AppCompatTextView thirdTextView,
      @NonNull View firstDivider, @NonNull View secondDivider) {
    this.rootView = rootView;
    this.btnContinue = button;
    this.btnSwitch = switchCompat;
    this.imgBack = imageView;
    // The three AppCompatTextView parameters are assigned in order: firstTextView to tvSkip,
    // secondTextView to tvPickDate and thirdTextView to tvDate. Swapping two of them still
    // compiles.
    this.tvSkip = firstTextView;
    this.tvPickDate = secondTextView;
    this.tvDate = thirdTextView;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReminderExamBinding bind(@NonNull View rootView) {
    // Each find call fills the parameter at its own position. For example, the R.id.btnContinue
    // result becomes button and then btnContinue, so reordering the ids moves views into the wrong
    // fields.
    return new FragmentReminderExamBinding((ConstraintLayout) rootView, find(rootView, R.id.btnContinue),
        find(rootView, R.id.btnSwitch), find(rootView, R.id.imgBack), find(rootView, R.id.tvSkip),
        find(rootView, R.id.tvPickDate), find(rootView, R.id.tvDate), find(rootView, R.id.firstDivider),
        find(rootView, R.id.secondDivider));
  }
}
