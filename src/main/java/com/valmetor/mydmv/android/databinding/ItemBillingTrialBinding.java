/*
 * Binds one row built from the item_billing_trial layout. inflate casts the inflated root to
 * LinearLayout, looks up tvName, tvPrice and contentLayout by id beneath it, and stores all four
 * views. rootView is the inflated root itself, while contentLayout comes from an id lookup.
 */
package com.valmetor.mydmv.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.valmetor.mydmv.android.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Binds a LinearLayout root with two text views and an inner LinearLayout.
 */
public final class ItemBillingTrialBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Stores the four views as passed; rootView and contentLayout are separate parameters and are
   * not compared.
   */
  public ItemBillingTrialBinding(@NonNull LinearLayout rootView, @NonNull TextView firstTextView,
      @NonNull TextView secondTextView, @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    // firstTextView fills tvName and secondTextView fills tvPrice. Both have the same type, so
    // only their position tells them apart.
    this.tvName = firstTextView;
    this.tvPrice = secondTextView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillingTrialBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = BoundViews.inflate(inflater, R.layout.item_billing_trial, parent, attachToParent);
    // The lookups follow the constructor order: the two TextView ids first, then contentLayout
    // typed as a LinearLayout. The compiler does not catch a different view type under that id.
    return new ItemBillingTrialBinding((LinearLayout) root, BoundViews.find(root, R.id.tvName),
        BoundViews.find(root, R.id.tvPrice), BoundViews.find(root, R.id.contentLayout));
  }
}
