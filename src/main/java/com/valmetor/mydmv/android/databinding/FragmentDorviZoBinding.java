/*
 * Collects seven views of a ConstraintLayout-rooted layout into final fields. bind casts the given
 * root, looks up the six children by id through BoundViews.find, and passes them to the
 * constructor in declaration order. The two ImageView parameters are the only pair the compiler
 * cannot keep apart, so their order in bind is what decides which field gets which view.
 */
package com.valmetor.mydmv.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.valmetor.mydmv.android.R;
import static com.valmetor.mydmv.android.databinding.BoundViews.find;

/**
 * Binds a search screen: an edit field, an image button, two image views, a result list and a
 * divider.
 */
public final class FragmentDorviZoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final AppCompatImageButton imgBack;

  @NonNull
  public final ImageView imgCamera;

  @NonNull
  public final ImageView imgSend;

  @NonNull
  public final RecyclerView recyclerViewMessage;

  /**
   * Typed as plain View, so any view class under R.id.divider is accepted, and only View methods
   * are available without a cast.
   */
  @NonNull
  public final View divider;

  /**
   * Stores all seven views as given; the two image views are plain ImageView, not AppCompat types.
   */
  public FragmentDorviZoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText editText, @NonNull AppCompatImageButton imageButton,
      @NonNull ImageView firstImageView, @NonNull ImageView secondImageView,
      @NonNull RecyclerView recyclerView, @NonNull View divider) {
    this.rootView = rootView;
    this.editText = editText;
    this.imgBack = imageButton;
    this.imgCamera = firstImageView;
    this.imgSend = secondImageView;
    this.recyclerViewMessage = recyclerView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDorviZoBinding bind(@NonNull View rootView) {
    // imgCamera must come before imgSend. Both parameters are ImageView, so swapping the ids
    // compiles and leaves each field holding the other view. A root that is not a ConstraintLayout
    // fails at the cast with ClassCastException.
    return new FragmentDorviZoBinding((ConstraintLayout) rootView, find(rootView, R.id.editText),
        find(rootView, R.id.imgBack), find(rootView, R.id.imgCamera), find(rootView, R.id.imgSend),
        find(rootView, R.id.recyclerViewMessage), find(rootView, R.id.divider));
  }
}
