/*
 * Binds one row built from the item_ask_question layout. inflate casts the root to
 * ConstraintLayout and fills imgMessage and tvAnswer by id. It uses the same ids and field names
 * as ItemAskAdminAnswerBinding, so the two row bindings differ only in the layout they inflate.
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
 * Binds a thumbnail row of a RoundedImageView and a title text.
 */
public final class ItemAskQuestionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView imgMessage;

  @NonNull
  public final TextView tvAnswer;

  /**
   * Stores the three views as given; they never change afterwards.
   */
  public ItemAskQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView thumbnailImage, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.imgMessage = thumbnailImage;
    this.tvAnswer = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAskQuestionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = BoundViews.inflate(inflater, R.layout.item_ask_question, parent, attachToParent);
    // The ids are looked up in constructor order, RoundedImageView first and TextView second. A
    // root that is not a ConstraintLayout fails at the cast, before either lookup.
    return new ItemAskQuestionBinding((ConstraintLayout) root, BoundViews.find(root, R.id.imgMessage),
        BoundViews.find(root, R.id.tvAnswer));
  }
}
