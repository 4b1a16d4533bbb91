/*
 * Bundles the views of a layout under one constraint-layout root: a button, a constraint group, an
 * image, a recycler list and two text views. Each is exposed as a final field. The binding does no
 * lookup itself; a caller passes every view to the constructor, and getRoot returns the root for
 * attaching or for use as the content view.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ButtonRecyclerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton button;

  /**
   * A constraint Group draws nothing; it lets a visibility change be applied to all the views it
   * references at once.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView firstTextView;

  @NonNull
  public final AppCompatTextView secondTextView;

  public ButtonRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton button, @NonNull Group group,
      @NonNull AppCompatImageView imageView, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView firstTextView, @NonNull AppCompatTextView secondTextView) {
    this.rootView = rootView;
    this.button = button;
    this.group = group;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
