/*
 * Holds references to a linear-layout root, two text views and an inner linear layout, all
 * supplied to the constructor already found; getRoot hands back the outer layout for attaching.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LinearTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  /**
   * A LinearLayout distinct from rootView; getRoot never returns it.
   */
  @NonNull
  public final LinearLayout contentLayout;

  public LinearTextBinding(@NonNull LinearLayout rootView, @NonNull TextView firstTextView,
      @NonNull TextView secondTextView, @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
