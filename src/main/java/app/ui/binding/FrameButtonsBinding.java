/*
 * Holds the views of a frame-layout screen with two buttons and an inner frame layout, all taken
 * from views already found and passed to the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

public final class FrameButtonsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatButton firstButton;

  @NonNull
  public final AppCompatButton secondButton;

  @NonNull
  public final FrameLayout contentFrame;

  public FrameButtonsBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton firstButton, @NonNull AppCompatButton secondButton,
      @NonNull FrameLayout contentFrame) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.contentFrame = contentFrame;
  }

  /**
   * Returns the outer frame rather than contentFrame, so callers that attach this binding add the
   * whole layout, including both buttons.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
