/*
 * Collects eight views of a ConstraintLayout-rooted form into final fields. bind casts the given
 * root, finds the seven children by id through BoundViews.find, and hands them to the constructor
 * in declaration order. The instance then exposes them as public fields for the life of that view
 * tree.
 */
package com.valmetor.mydmv.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.valmetor.mydmv.android.R;
import static com.valmetor.mydmv.android.databinding.BoundViews.find;

/**
 * Binds a form with an edit field, an image, a label, a button and three divider views typed only
 * as View, so nothing beyond View methods is assumed of them.
 */
public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final AppCompatEditText edtMail;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatTextView tvInvalidEmail;

  /**
   * Filled from R.id.viewFacebook through the constructor's firstDivider parameter.
   */
  @NonNull
  public final View viewFacebook;

  @NonNull
  public final View viewGoogle;

  @NonNull
  public final View thirdDivider;

  /**
   * Stores all eight views as passed; the dividers need only be non-null Views of any subclass.
   */
  public FragmentLoginBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton button,
      @NonNull AppCompatEditText editText, @NonNull AppCompatImageView imageView,
      @NonNull AppCompatTextView textView, @NonNull View firstDivider,
      @NonNull View secondDivider, @NonNull View thirdDivider) {
    this.rootView = rootView;
    this.btnContinue = button;
    this.edtMail = editText;
    this.imgClose = imageView;
    this.tvInvalidEmail = textView;
    this.viewFacebook = firstDivider;
    this.viewGoogle = secondDivider;
    this.thirdDivider = thirdDivider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // viewFacebook, viewGoogle and thirdDivider are all View parameters, so their ids must stay in
    // this order; a swap compiles but moves a view into the wrong field. The root cast runs first
    // and throws ClassCastException if rootView is not a ConstraintLayout.
    return new FragmentLoginBinding((ConstraintLayout) rootView, find(rootView, R.id.btnContinue),
        find(rootView, R.id.edtMail), find(rootView, R.id.imgClose), find(rootView, R.id.tvInvalidEmail),
        find(rootView, R.id.viewFacebook), find(rootView, R.id.viewGoogle), find(rootView, R.id.thirdDivider));
  }
}
