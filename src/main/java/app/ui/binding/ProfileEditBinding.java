package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds a profile edit form: two labels with their edit fields, a circular profile image, an
 * image, two text views and a form layout.
 */
public final class ProfileEditBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView firstLabel;

  @NonNull
  public final AppCompatTextView secondLabel;

  @NonNull
  public final AppCompatEditText firstEditText;

  @NonNull
  public final AppCompatEditText secondEditText;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView firstTextView;

  @NonNull
  public final AppCompatTextView secondTextView;

  @NonNull
  public final ConstraintLayout formLayout;

  /**
   * Stores all ten views as passed; the labels and edit fields are taken in matching first and
   * second order, so keep that order when adding parameters.
   */
  public ProfileEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView firstLabel, @NonNull AppCompatTextView secondLabel,
      @NonNull AppCompatEditText firstEditText, @NonNull AppCompatEditText secondEditText,
      @NonNull CircleImageView profileImage, @NonNull AppCompatImageView imageView,
      @NonNull AppCompatTextView firstTextView, @NonNull AppCompatTextView secondTextView,
      @NonNull ConstraintLayout formLayout) {
    this.rootView = rootView;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.firstEditText = firstEditText;
    this.secondEditText = secondEditText;
    this.profileImage = profileImage;
    this.imageView = imageView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.formLayout = formLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
