package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import me.relex.circleindicator.CircleIndicator;

/**
 * Holds the views of one onboarding layout, all fixed at construction; the fields are final, so
 * the binding always points at the views it was built with.
 */
public final class OnboardingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final Group group;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final AppCompatTextView pageCounterText;

  @NonNull
  public final TextView skipText;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Every argument is marked non-null; the constructor stores them as given and does no lookup or
   * check of its own, so callers must resolve each view first.
   */
  public OnboardingBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton button,
      @NonNull Group group, @NonNull AppCompatImageView imageView,
      @NonNull CircleIndicator indicator, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView descriptionText,
      @NonNull AppCompatTextView pageCounterText, @NonNull TextView skipText,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.button = button;
    this.group = group;
    this.imageView = imageView;
    this.indicator = indicator;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
    this.pageCounterText = pageCounterText;
    this.skipText = skipText;
    this.viewPager = viewPager;
  }

  /**
   * Returns the root layout, the view to attach or set as content; the other fields are
   * descendants reached through it.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
