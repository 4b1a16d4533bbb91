/*
 * Stores the three views of one inflated layout: its ConstraintLayout root, an image button and a
 * WebView. bind finds the two children under the root by id and the constructor copies them into
 * final fields, so getRoot and the fields always refer to the same view tree.
 */
package com.valmetor.mydmv.android.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.valmetor.mydmv.android.R;

/**
 * Binding for a ConstraintLayout root with an image button and a WebView.
 */
public final
class FragmentTermsWebViewBinding
    implements ViewBinding {
    
    @NonNull
    public final ConstraintLayout layout;
    
    @NonNull
    public final AppCompatImageButton imgBack;
    
    /**
     * The WebView is stored as given; this class does no setup of its own on it.
     */
    @NonNull
    public final WebView webView;
    
    public
    FragmentTermsWebViewBinding(
        @NonNull ConstraintLayout layout,
        @NonNull AppCompatImageButton button,
        @NonNull WebView webView
    ) {
        this.layout = layout;
        this.imgBack = button;
        this.webView = webView;
    }
    
    @Override
    @NonNull
    public final
    View getRoot() {
        // Returns the root layout.
        return layout;
    }

    @NonNull
    public static FragmentTermsWebViewBinding bind(@NonNull View rootView) {
        // The root is cast before either lookup, so a root that is not a ConstraintLayout fails
        // with ClassCastException and neither child is searched.
        return new FragmentTermsWebViewBinding((ConstraintLayout) rootView, BoundViews.find(rootView, R.id.imgBack),
                BoundViews.find(rootView, R.id.webView));
    }
}
