/*
 * Binds the paywall layout: a root, a purchase button, a terms Group, a close image, a page
 * indicator with a pager, and several texts. inflate builds the tree with no parent and casts the
 * root to ConstraintLayout. It then resolves the ten children in the exact order the public
 * constructor takes them.
 */
package com.valmetor.mydmv.android.databinding;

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
import com.valmetor.mydmv.android.R;
import android.view.LayoutInflater;
import static com.valmetor.mydmv.android.databinding.BoundViews.find;

/**
 * Holds the views of one onboarding layout, all fixed at construction; the fields are final, so
 * the binding always points at the views it was built with.
 */
public final class ActivityPaywallBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnGetUnlimited;

  /**
   * A Group shows nothing itself; visibility set on it is applied to each view it references.
   */
  @NonNull
  public final Group grTerms;

  @NonNull
  public final AppCompatImageView imgClose;

  /**
   * This class does not connect the indicator to viewPager.
   */
  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvViewPlans;

  @NonNull
  public final TextView tvTerm;

  @NonNull
  public final AppCompatTextView pageCounterText;

  @NonNull
  public final TextView tvSwipe;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Every argument is marked non-null; the constructor stores them as given and does no lookup or
   * check of its own, so callers must resolve each view first.
   */
  public ActivityPaywallBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton button,
      @NonNull Group group, @NonNull AppCompatImageView imageView,
      @NonNull CircleIndicator indicator, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView descriptionText,
      @NonNull AppCompatTextView pageCounterText, @NonNull TextView skipText,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnGetUnlimited = button;
    this.grTerms = group;
    this.imgClose = imageView;
    this.indicator = indicator;
    this.titleText = titleText;
    // Parameter names don't match the fields. subtitleText is stored in tvViewPlans,
    // descriptionText in tvTerm, and skipText in tvSwipe.
    this.tvViewPlans = subtitleText;
    this.tvTerm = descriptionText;
    this.pageCounterText = pageCounterText;
    this.tvSwipe = skipText;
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

  @NonNull
  public static ActivityPaywallBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_paywall, null, false);
    // titleText, tvViewPlans, tvTerm and tvSwipe are all TextView, so swapping two of their ids
    // here would bind the wrong views without any error. The id order must match the
    // constructor's.
    return new ActivityPaywallBinding((ConstraintLayout) root, find(root, R.id.btnGetUnlimited),
        find(root, R.id.grTerms), find(root, R.id.imgClose), find(root, R.id.indicator), find(root, R.id.titleText),
        find(root, R.id.tvViewPlans), find(root, R.id.tvTerm), find(root, R.id.pageCounterText),
        find(root, R.id.tvSwipe), find(root, R.id.viewPager));
  }
}
