/*
 * Binds a course detail layout: a constraint root holding a skip button, a back image, a rounded
 * sign image, title, description and summary texts, and one plain view. Only bind is offered, so
 * the caller inflates the layout and passes its root in. The root is cast to ConstraintLayout
 * before the seven children are resolved in constructor order.
 */
package com.valmetor.mydmv.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valmetor.mydmv.android.R;
import static com.valmetor.mydmv.android.databinding.BoundViews.find;

/**
 * Binding for a ConstraintLayout root with a button, a plain image, a rounded image and three text
 * views.
 */
public final
class FragmentCourseCommonDetailBinding
    implements ViewBinding {
    
    @NonNull
    public final ConstraintLayout layout;
    
    @NonNull
    public final AppCompatButton btnSkipTest;
    
    /**
     * Typed as a plain ImageView, so any ImageView subclass with this id passes the lookup.
     */
    @NonNull
    public final ImageView imgBack;
    
    /**
     * RoundedImageView comes from the makeramen rounded image library, not from the platform.
     */
    @NonNull
    public final RoundedImageView imgSign;
    
    @NonNull
    public final AppCompatTextView tvTitle;
    
    @NonNull
    public final AppCompatTextView tvDescription;
    
    @NonNull
    public final AppCompatTextView tvSummary;
    
    /**
     * Typed as plain View, so any view with R.id.view passes the lookup, and callers get only View
     * methods from it.
     */
    @NonNull
    public final View view;
    
    /**
     * The constructor stores each view as given; argument order must match the field order below.
     */
    public
    FragmentCourseCommonDetailBinding(
        @NonNull ConstraintLayout layout,
        @NonNull AppCompatButton button,
        @NonNull ImageView image,
        @NonNull RoundedImageView roundedImage,
        @NonNull AppCompatTextView textA,
        @NonNull AppCompatTextView textB,
        @NonNull AppCompatTextView textC,
        @NonNull View view
    ) {
        this.layout = layout;
        this.btnSkipTest = button;
        this.imgBack = image;
        this.imgSign = roundedImage;
        this.tvTitle = textA;
        this.tvDescription = textB;
        this.tvSummary = textC;
        this.view = view;
    }
    
    @Override
    @NonNull
    public final
    View getRoot() {
        // Returns the root layout.
        return layout;
    }

    @NonNull
    public static FragmentCourseCommonDetailBinding bind(@NonNull View rootView) {
        // tvTitle, tvDescription and tvSummary are all AppCompatTextView, so the order of their
        // three ids here is the only thing keeping each text in its own field.
        return new FragmentCourseCommonDetailBinding((ConstraintLayout) rootView, find(rootView, R.id.btnSkipTest),
                find(rootView, R.id.imgBack), find(rootView, R.id.imgSign), find(rootView, R.id.tvTitle),
                find(rootView, R.id.tvDescription), find(rootView, R.id.tvSummary), find(rootView, R.id.view));
    }
}
