/*
 * Binds the bottom-sheet paywall: a root, a purchase button, a terms Group, a close image, a
 * RecyclerView and two texts. Its one factory passes the parent and attach flag to
 * BoundViews.inflate. It then casts the root and resolves the six children in constructor order.
 */
package com.valmetor.mydmv.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.valmetor.mydmv.android.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import static com.valmetor.mydmv.android.databinding.BoundViews.find;

/**
 * Binds a screen with a button, a Group for toggling visibility together, an image, a list and two
 * texts.
 */
public final class FragmentBottomDialogPaywallBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnGetUnlimited;

  /**
   * Visibility set on this Group is applied to each view it references.
   */
  @NonNull
  public final Group grTerms;

  @NonNull
  public final AppCompatImageView imgClose;

  /**
   * Only the list view is bound; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerViewPaywall;

  @NonNull
  public final AppCompatTextView tvTitleDialog;

  @NonNull
  public final AppCompatTextView tvTerm;

  /**
   * Stores all seven views as given; the Group's member views are not passed here and need no
   * separate field.
   */
  public FragmentBottomDialogPaywallBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton button, @NonNull Group group,
      @NonNull AppCompatImageView imageView, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView firstTextView, @NonNull AppCompatTextView secondTextView) {
    this.rootView = rootView;
    this.btnGetUnlimited = button;
    this.grTerms = group;
    this.imgClose = imageView;
    this.recyclerViewPaywall = recyclerView;
    this.tvTitleDialog = firstTextView;
    this.tvTerm = secondTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomDialogPaywallBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = BoundViews.inflate(inflater, R.layout.fragment_bottom_dialog_paywall, parent, attachToParent);
    // tvTitleDialog and tvTerm are both AppCompatTextView, so their ids must stay in this order or
    // the two texts swap silently.
    return new FragmentBottomDialogPaywallBinding((ConstraintLayout) root, find(root, R.id.btnGetUnlimited),
        find(root, R.id.grTerms), find(root, R.id.imgClose), find(root, R.id.recyclerViewPaywall),
        find(root, R.id.tvTitleDialog), find(root, R.id.tvTerm));
  }
}
