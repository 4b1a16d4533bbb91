/*
 * Binds the item_comment layout: a circular avatar image, four text views and a divider inside a
 * constraint-layout root. Unlike the plain holders here, it can build itself. inflate asks
 * BoundViews to inflate the layout, then fetches each child by id with find. It passes the
 * children to the constructor in field order, so each binding holds references to one inflated
 * row.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;
import com.valmetor.mydmv.android.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.valmetor.mydmv.android.databinding.BoundViews;
import static com.valmetor.mydmv.android.databinding.BoundViews.find;

public final class CircleAvatarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final AppCompatTextView firstTextView;

  @NonNull
  public final AppCompatTextView secondTextView;

  @NonNull
  public final AppCompatTextView thirdTextView;

  @NonNull
  public final AppCompatTextView fourthTextView;

  @NonNull
  public final View divider;

  public CircleAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView avatarImage, @NonNull AppCompatTextView firstTextView,
      @NonNull AppCompatTextView secondTextView, @NonNull AppCompatTextView thirdTextView,
      @NonNull AppCompatTextView fourthTextView, @NonNull View divider) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * The object BoundViews.inflate returns is cast to ConstraintLayout, so it must be one or a
   * ClassCastException is thrown. The ids are passed in the constructor's parameter order:
   * avatarImage, then the first to fourth text views, then divider.
   */
  @NonNull
  public static CircleAvatarBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = BoundViews.inflate(inflater, R.layout.item_comment, parent, attachToParent);
    return new CircleAvatarBinding((ConstraintLayout) root, find(root, R.id.avatarImage),
        find(root, R.id.firstTextView), find(root, R.id.secondTextView), find(root, R.id.thirdTextView),
        find(root, R.id.fourthTextView), find(root, R.id.divider));
  }
}
