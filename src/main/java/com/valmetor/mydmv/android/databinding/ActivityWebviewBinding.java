/*
 * Binds the web view screen: a constraint root with a back image button, a title text, a WebView,
 * and an inner ConstraintLayout found by id. inflate creates the tree with no parent and resolves
 * the four children in constructor order. It throws at the first missing id.
 */
package com.valmetor.mydmv.android.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.valmetor.mydmv.android.R;
import android.view.LayoutInflater;

/**
 * Binds a screen with an image button, a title text and a WebView inside a content layout.
 */
public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton imgBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * The WebView is bound like any other child; this class applies no settings and loads nothing
   * into it.
   */
  @NonNull
  public final WebView webView;

  /**
   * Stores the five views unchanged; rootView and contentLayout are separate parameters and are
   * not compared.
   */
  public ActivityWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton imageButton, @NonNull TextView textView,
      @NonNull ConstraintLayout contentLayout, @NonNull WebView webView) {
    this.rootView = rootView;
    this.imgBack = imageButton;
    this.tvTitle = textView;
    this.contentLayout = contentLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_webview, null, false);
    // The image button, text and WebView have distinct types, so a misplaced id among them fails
    // its cast rather than binding silently. contentLayout is the only bound child typed
    // ConstraintLayout.
    return new ActivityWebviewBinding((ConstraintLayout) root, BoundViews.find(root, R.id.imgBack),
        BoundViews.find(root, R.id.tvTitle), BoundViews.find(root, R.id.contentLayout),
        BoundViews.find(root, R.id.webView));
  }
}
