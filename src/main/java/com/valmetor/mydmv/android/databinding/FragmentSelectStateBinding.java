/*
 * Wraps the eight views of one inflated layout whose root is a ConstraintLayout and exposes them
 * as final fields. bind looks up each R.id under the root in constructor order and builds the
 * instance, and getRoot returns only the outer root. The views include an edit text, a button, an
 * image, a list, a LinearLayoutCompat and a second ConstraintLayout that is looked up under the
 * root.
 */
package com.valmetor.mydmv.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.valmetor.mydmv.android.R;
import static com.valmetor.mydmv.android.databinding.BoundViews.find;

/**
 * Binding for a ConstraintLayout root with a search field, a button, an image, a list and an inner
 * ConstraintLayout.
 */
public final
class FragmentSelectStateBinding
    implements ViewBinding {
    
    @NonNull
    public final ConstraintLayout layout;
    
    @NonNull
    public final AppCompatButton btnContinue;
    
    @NonNull
    public final AppCompatEditText edtSearch;
    
    @NonNull
    public final ImageView imgBack;
    
    @NonNull
    public final RecyclerView recyclerViewState;
    
    @NonNull
    public final LinearLayoutCompat viewBottom;
    
    /**
     * layoutInner is a separate ConstraintLayout from the root; getRoot never returns it.
     */
    @NonNull
    public final ConstraintLayout layoutInner;
    
    @NonNull
    public final View viewTopTmp;
    
    /**
     * The two ConstraintLayout arguments share a type, so the root must be passed first and the
     * inner layout seventh.
     */
    public
    FragmentSelectStateBinding(
        @NonNull ConstraintLayout layout,
        @NonNull AppCompatButton button,
        @NonNull AppCompatEditText editText,
        @NonNull ImageView image,
        @NonNull RecyclerView recycler,
        @NonNull LinearLayoutCompat linearLayout,
        @NonNull ConstraintLayout layoutInner,
        @NonNull View view
    ) {
        this.layout = layout;
        this.btnContinue = button;
        this.edtSearch = editText;
        this.imgBack = image;
        this.recyclerViewState = recycler;
        // viewBottom is typed LinearLayoutCompat rather than View, so callers can work with its
        // children directly without a cast.
        this.viewBottom = linearLayout;
        this.layoutInner = layoutInner;
        this.viewTopTmp = view;
    }
    
    @Override
    @NonNull
    public final
    View getRoot() {
        // Returns the root layout.
        return layout;
    }

    @NonNull
    public static FragmentSelectStateBinding bind(@NonNull View rootView) {
        // R.id.layoutInner is looked up under the root and lands in the seventh slot. Passing it
        // first instead would put the inner layout where getRoot reads from. The cast on rootView
        // runs before any find call.
        return new FragmentSelectStateBinding((ConstraintLayout) rootView, find(rootView, R.id.btnContinue),
                find(rootView, R.id.edtSearch), find(rootView, R.id.imgBack), find(rootView, R.id.recyclerViewState),
                find(rootView, R.id.viewBottom), find(rootView, R.id.layoutInner), find(rootView, R.id.viewTopTmp));
    }
}
