/*
 * Binds the account form: a root, avatar and save texts, name and email fields, a circular account
 * image, a back image, log-out and delete texts, and an inner form layout. Only bind is offered,
 * so the caller inflates the layout and passes its root in. bind casts the root and resolves the
 * nine children by id in constructor order.
 */
package com.valmetor.mydmv.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;
import com.valmetor.mydmv.android.R;
import static com.valmetor.mydmv.android.databinding.BoundViews.find;

/**
 * Binds a profile edit form: two labels with their edit fields, a circular profile image, an
 * image, two text views and a form layout.
 */
public final class FragmentAccountInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvChangeAvatar;

  @NonNull
  public final AppCompatTextView tvSave;

  @NonNull
  public final AppCompatEditText edtName;

  @NonNull
  public final AppCompatEditText edtEmail;

  /**
   * CircleImageView comes from the hdodenhof library and draws its image cropped to a circle.
   */
  @NonNull
  public final CircleImageView imgAccount;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatTextView btnLogOut;

  @NonNull
  public final AppCompatTextView btnDeleteAccount;

  @NonNull
  public final ConstraintLayout formLayout;

  /**
   * Stores all ten views as passed; the labels and edit fields are taken in matching first and
   * second order, so keep that order when adding parameters.
   */
  public FragmentAccountInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView firstLabel, @NonNull AppCompatTextView secondLabel,
      @NonNull AppCompatEditText firstEditText, @NonNull AppCompatEditText secondEditText,
      @NonNull CircleImageView profileImage, @NonNull AppCompatImageView imageView,
      @NonNull AppCompatTextView firstTextView, @NonNull AppCompatTextView secondTextView,
      @NonNull ConstraintLayout formLayout) {
    this.rootView = rootView;
    this.tvChangeAvatar = firstLabel;
    this.tvSave = secondLabel;
    this.edtName = firstEditText;
    this.edtEmail = secondEditText;
    this.imgAccount = profileImage;
    this.imgBack = imageView;
    this.btnLogOut = firstTextView;
    this.btnDeleteAccount = secondTextView;
    this.formLayout = formLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountInfoBinding bind(@NonNull View rootView) {
    // Eight of the ten arguments share a type with another one: four AppCompatTextView, two
    // AppCompatEditText, and two ConstraintLayout counting the root. This id order is the only
    // thing keeping those fields from being crossed.
    return new FragmentAccountInfoBinding((ConstraintLayout) rootView, find(rootView, R.id.tvChangeAvatar),
        find(rootView, R.id.tvSave), find(rootView, R.id.edtName), find(rootView, R.id.edtEmail),
        find(rootView, R.id.imgAccount), find(rootView, R.id.imgBack), find(rootView, R.id.btnLogOut),
        find(rootView, R.id.btnDeleteAccount), find(rootView, R.id.formLayout));
  }
}
