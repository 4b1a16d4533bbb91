/*
 * Wraps a ConstraintLayout root holding one button and one image in final fields. bind casts the
 * given root, finds the two children by id through BoundViews.find, and passes them to the
 * constructor. The child types differ, so swapped arguments fail to compile.
 */
package com.valmetor.mydmv.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.valmetor.mydmv.android.R;

/**
 * Binding for a ConstraintLayout root with one button and one image.
 */
public final
class FragmentDialogEnjoyLearningBinding
    implements ViewBinding {
    
    @NonNull
    public final ConstraintLayout layout;
    
    @NonNull
    public final AppCompatButton btnYes;
    
    @NonNull
    public final AppCompatImageView imgClose;
    
    /**
     * Stores each view as given, without checks.
     */
    public
    FragmentDialogEnjoyLearningBinding(
        @NonNull ConstraintLayout layout,
        @NonNull AppCompatButton button,
        @NonNull AppCompatImageView image
    ) {
        this.layout = layout;
        this.btnYes = button;
        this.imgClose = image;
    }
    
    @Override
    @NonNull
    public final
    View getRoot() {
        // Returns the root layout.
        return layout;
    }

    /**
     * A rootView that is not a ConstraintLayout makes the cast throw ClassCastException before
     * either lookup runs.
     */
    @NonNull
    public static FragmentDialogEnjoyLearningBinding bind(@NonNull View rootView) {
        return new FragmentDialogEnjoyLearningBinding((ConstraintLayout) rootView,
                BoundViews.find(rootView, R.id.btnYes), BoundViews.find(rootView, R.id.imgClose));
    }
}
