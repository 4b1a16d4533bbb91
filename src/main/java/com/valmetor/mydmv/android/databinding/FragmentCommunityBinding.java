/*
 * Binds a list screen whose layout root is itself the SwipeRefreshLayout, holding a RecyclerView
 * and a filter text. Only bind is offered, so the caller inflates the layout and passes its root,
 * from which the two children are resolved by id.
 */
package com.valmetor.mydmv.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.valmetor.mydmv.android.R;

/**
 * Binds a SwipeRefreshLayout root around a list and an empty-state text; swipeRefreshLayout is
 * passed separately from rootView and may be the same view.
 */
public final class FragmentCommunityBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewDiscussion;

  /**
   * When built by bind this is the same object as rootView, so a listener or refresh state set
   * through either field affects the one view.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AppCompatTextView tvFilterDiscussion;

  /**
   * Stores the four views unchanged; nothing here checks whether rootView and swipeRefreshLayout
   * differ.
   */
  public FragmentCommunityBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull AppCompatTextView emptyText) {
    this.rootView = rootView;
    this.recyclerViewDiscussion = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvFilterDiscussion = emptyText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunityBinding bind(@NonNull View rootView) {
    // rootView is cast twice, once for each SwipeRefreshLayout parameter. A root of any other type
    // fails at the first cast, before either lookup.
    return new FragmentCommunityBinding((SwipeRefreshLayout) rootView,
        BoundViews.find(rootView, R.id.recyclerViewDiscussion), (SwipeRefreshLayout) rootView,
        BoundViews.find(rootView, R.id.tvFilterDiscussion));
  }
}
