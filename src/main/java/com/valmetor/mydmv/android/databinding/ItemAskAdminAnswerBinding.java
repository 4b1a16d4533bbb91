/*
 * Binds one row built from the item_ask_admin_answer layout. inflate creates the layout through
 * BoundViews.inflate, casts its root to ConstraintLayout, looks up imgMessage and tvAnswer by id,
 * and passes all three views to the constructor. There is no bind method, so a view inflated
 * elsewhere can only be wrapped through the public constructor.
 */
package com.valmetor.mydmv.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valmetor.mydmv.android.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Binds an avatar row of a RoundedImageView and a name text under one ConstraintLayout root.
 */
public final class ItemAskAdminAnswerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView imgMessage;

  @NonNull
  public final TextView tvAnswer;

  /**
   * Stores the three views as given, with no lookup or check.
   */
  public ItemAskAdminAnswerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView avatarImage, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.imgMessage = avatarImage;
    this.tvAnswer = nameText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAskAdminAnswerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = BoundViews.inflate(inflater, R.layout.item_ask_admin_answer, parent, attachToParent);
    // The cast runs first, then the two lookups. Each lookup takes its result type from the
    // matching constructor parameter: RoundedImageView first, then TextView.
    return new ItemAskAdminAnswerBinding((ConstraintLayout) root, BoundViews.find(root, R.id.imgMessage),
        BoundViews.find(root, R.id.tvAnswer));
  }
}
