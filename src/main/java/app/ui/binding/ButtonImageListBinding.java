/*
 * Holds direct references to the views of one layout so callers can reach them without repeated
 * lookups. The layout has a constraint-layout root, a continue button, a close image, an upgrade
 * row and a text view. Instances are built only through the constructor, which takes views that
 * have already been found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ButtonImageListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final LinearLayoutCompat llUpgrade;

  @NonNull
  public final TextView textView;

  /**
   * Arguments are stored in order under the field names, so button becomes btnContinue, imageView
   * becomes imgClose and linearLayout becomes llUpgrade.
   */
  public ButtonImageListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton button, @NonNull AppCompatImageView imageView,
      @NonNull LinearLayoutCompat linearLayout, @NonNull TextView textView) {
    this.rootView = rootView;
    this.btnContinue = button;
    this.imgClose = imageView;
    this.llUpgrade = linearLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
