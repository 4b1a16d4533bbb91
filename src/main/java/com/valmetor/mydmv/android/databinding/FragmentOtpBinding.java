/*
 * Keeps a ConstraintLayout root and six children of a form in final fields. bind casts the given
 * root, finds each child by id through BoundViews.find, and passes them on in declaration order.
 * The constructor therefore receives views that are already resolved.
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
 * Binds a form panel with an edit field, an image, a button and three AppCompat text views.
 */
public final class FragmentOtpBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final AppCompatEditText edtOTP;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatTextView tvEmail;

  @NonNull
  public final AppCompatTextView tvResendCode;

  @NonNull
  public final AppCompatTextView tvInvalidCode;

  /**
   * Stores each of the seven views as passed; no lookup or check is made here, so every view must
   * already be resolved.
   */
  public FragmentOtpBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton button, @NonNull AppCompatEditText editText,
      @NonNull AppCompatImageView imageView, @NonNull AppCompatTextView textView,
      @NonNull AppCompatTextView secondTextView, @NonNull AppCompatTextView thirdTextView) {
    this.rootView = rootView;
    this.btnContinue = button;
    this.edtOTP = editText;
    this.imgBack = imageView;
    this.tvEmail = textView;
    this.tvResendCode = secondTextView;
    this.tvInvalidCode = thirdTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtpBinding bind(@NonNull View rootView) {
    // The three text views share one type, so tvEmail, tvResendCode and tvInvalidCode must stay in
    // this order; a swap compiles but binds each text to another field. A root of another class
    // fails at the cast with ClassCastException before any lookup.
    return new FragmentOtpBinding((ConstraintLayout) rootView, find(rootView, R.id.btnContinue),
        find(rootView, R.id.edtOTP), find(rootView, R.id.imgBack), find(rootView, R.id.tvEmail),
        find(rootView, R.id.tvResendCode), find(rootView, R.id.tvInvalidCode));
  }
}
