/*
 * Same shape as the rounded-avatar binding, but for a thumbnail: a constraint-layout root, a
 * rounded image and a title text view, all passed in already found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public final class RoundedThumbnailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView thumbnailImage;

  @NonNull
  public final TextView titleText;

  /**
   * Fields are assigned straight from the arguments, with nothing looked up or checked, so callers
   * must pass the matching views.
   */
  public RoundedThumbnailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView thumbnailImage, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.thumbnailImage = thumbnailImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
