/*
 * Holds a ConstraintLayout root and four child views handed in by the caller, and returns that
 * root as the ViewBinding root. It does no lookup or inflation itself, so whoever builds it must
 * pass views taken from one inflated layout, in the constructor's order.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds a list with a button and a ConstraintLayout Group, which toggles visibility of the views
 * it references as one.
 */
public final class FragmentAskBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnNewMessage;

  @NonNull
  public final Group groupNewMessage;

  @NonNull
  public final RecyclerView recyclerViewConversation;

  @NonNull
  public final View viewQuestion;

  /**
   * Stores the five views unchanged; the Group's member views are not passed here.
   */
  public FragmentAskBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton button, @NonNull Group group,
      @NonNull RecyclerView recyclerView, @NonNull View divider) {
    this.rootView = rootView;
    // Parameter names differ from the fields they fill, such as button into btnNewMessage and
    // divider into viewQuestion; callers only see the field names.
    this.btnNewMessage = button;
    this.groupNewMessage = group;
    this.recyclerViewConversation = recyclerView;
    this.viewQuestion = divider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
