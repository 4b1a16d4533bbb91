/*
 * Binds one row built from the item_user_review layout. inflate casts the root to
 * ConstraintLayout, looks up tvTitle, tvDescription and contentLayout by id, and stores all four
 * views. rootView is the inflated root itself, while contentLayout comes from an id lookup beneath
 * it.
 */
package com.valmetor.mydmv.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.valmetor.mydmv.android.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Binds a card with a title and subtitle; contentLayout is a ConstraintLayout distinct in name
 * from rootView, though a caller may pass the same view for both.
 */
public final class ItemUserReviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Stores the four views unchanged; nothing here checks whether rootView and contentLayout
   * differ.
   */
  public ItemUserReviewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    // titleText fills tvTitle and subtitleText fills tvDescription.
    this.tvTitle = titleText;
    this.tvDescription = subtitleText;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserReviewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = BoundViews.inflate(inflater, R.layout.item_user_review, parent, attachToParent);
    // tvTitle must come before tvDescription to match the constructor. Both are TextView, so
    // swapping the two ids would compile and swap the texts. The contentLayout id is looked up as
    // a ConstraintLayout.
    return new ItemUserReviewBinding((ConstraintLayout) root, BoundViews.find(root, R.id.tvTitle),
        BoundViews.find(root, R.id.tvDescription), BoundViews.find(root, R.id.contentLayout));
  }
}
