/*
 * Holds fixed references to the eight views of one inflated layout whose root is a
 * ConstraintLayout. The static bind method looks up each child under that root by its R.id and
 * passes the results to the constructor in parameter order; getRoot hands back the same root.
 * Every field is public and final, so once built the instance always points at the same views, and
 * callers read them straight off it.
 */
package com.valmetor.mydmv.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.valmetor.mydmv.android.R;
import static com.valmetor.mydmv.android.databinding.BoundViews.find;

/**
 * Binds a settings row with a SwitchCompat toggle, an image, three text views and two plain View
 * dividers.
 */
public final class FragmentReminderEditExamBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat btnSwitch;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatTextView tvPickDate;

  @NonNull
  public final AppCompatTextView tvDeleteExam;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  /**
   * Stores each of the eight views unchanged; no check is made that the dividers differ.
   */
  public FragmentReminderEditExamBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat switchCompat, @NonNull AppCompatImageView imageView,
      @NonNull AppCompatTextView firstTextView, @NonNull AppCompatTextView secondTextView,
      @NonNull AppCompatTextView thirdTextView, @NonNull View firstDivider,
      @NonNull View secondDivider) {
    // Parameter names differ from the field names. switchCompat becomes btnSwitch, and the three
    // text views land in tvPickDate, tvDeleteExam and tvDate in that order.
    this.rootView = rootView;
    this.btnSwitch = switchCompat;
    this.imgBack = imageView;
    this.tvPickDate = firstTextView;
    this.tvDeleteExam = secondTextView;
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
  public static FragmentReminderEditExamBinding bind(@NonNull View rootView) {
    // Java evaluates the cast first, so a root that is not a ConstraintLayout throws
    // ClassCastException before any find call runs.
    return new FragmentReminderEditExamBinding((ConstraintLayout) rootView, find(rootView, R.id.btnSwitch),
        find(rootView, R.id.imgBack), find(rootView, R.id.tvPickDate), find(rootView, R.id.tvDeleteExam),
        find(rootView, R.id.tvDate), find(rootView, R.id.firstDivider), find(rootView, R.id.secondDivider));
  }
}
