/*
 * Holds the six views of one inflated layout with a ConstraintLayout root as public final fields.
 * bind looks up the button, image, list, frame and plain view under the root by id and passes them
 * straight into the constructor, and getRoot hands back the same root. Here find is called through
 * the BoundViews class name rather than a static import, with the same positional order.
 */
package com.valmetor.mydmv.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.valmetor.mydmv.android.R;

/**
 * Binding for a ConstraintLayout root with a button, an image, a list and a FrameLayout.
 */
public final
class FragmentSelectLicenseBinding
    implements ViewBinding {
    
    @NonNull
    public final ConstraintLayout layout;
    
    @NonNull
    public final AppCompatButton btnContinue;
    
    @NonNull
    public final ImageView imgBack;
    
    @NonNull
    public final RecyclerView recyclerViewLicense;
    
    @NonNull
    public final FrameLayout frame;
    
    @NonNull
    public final View viewTopTmp;
    
    /**
     * Argument order must follow the field order; every argument is stored without a check.
     */
    public
    FragmentSelectLicenseBinding(
        @NonNull ConstraintLayout layout,
        @NonNull AppCompatButton button,
        @NonNull ImageView image,
        @NonNull RecyclerView recycler,
        @NonNull FrameLayout frame,
        @NonNull View view
    ) {
        this.layout = layout;
        this.btnContinue = button;
        // image is declared as a plain ImageView, so AppCompatImageView and other ImageView
        // subclasses are accepted for it.
        this.imgBack = image;
        this.recyclerViewLicense = recycler;
        this.frame = frame;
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
    public static FragmentSelectLicenseBinding bind(@NonNull View rootView) {
        // The cast is evaluated before any lookup, so a root of another type throws
        // ClassCastException and no child is searched.
        return new FragmentSelectLicenseBinding((ConstraintLayout) rootView,
                BoundViews.find(rootView, R.id.btnContinue), BoundViews.find(rootView, R.id.imgBack),
                BoundViews.find(rootView, R.id.recyclerViewLicense), BoundViews.find(rootView, R.id.frame),
                BoundViews.find(rootView, R.id.viewTopTmp));
    }
}
