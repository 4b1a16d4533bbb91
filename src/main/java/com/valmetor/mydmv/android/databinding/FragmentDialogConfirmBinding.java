/*
 * Inflates a confirm layout and wraps its views in typed final fields. inflate is the only
 * factory. It asks BoundViews.inflate for the root of R.layout.fragment_dialog_confirm with the
 * caller's parent and attach flag, casts that root to ConstraintLayout, and looks up the buttons,
 * icon and texts beneath it by id. There is no bind-style entry point, so a tree inflated
 * elsewhere can only be wrapped through the public constructor.
 */
package com.valmetor.mydmv.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.valmetor.mydmv.android.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Binding for a ConstraintLayout root with two buttons, an image and two texts.
 */
public final
class FragmentDialogConfirmBinding
    implements ViewBinding {
    
    @NonNull
    public final ConstraintLayout layout;
    
    @NonNull
    public final AppCompatButton btnAllow;
    
    @NonNull
    public final AppCompatButton btnCancel;
    
    @NonNull
    public final AppCompatImageView imgIconApp;
    
    @NonNull
    public final AppCompatTextView tvTitle;
    
    @NonNull
    public final AppCompatTextView tvDescription;
    
    /**
     * The buttons and the texts each share a type, so swapping a pair compiles but binds each view
     * to the other's field.
     */
    public
    FragmentDialogConfirmBinding(
        @NonNull ConstraintLayout layout,
        @NonNull AppCompatButton buttonA,
        @NonNull AppCompatButton buttonB,
        @NonNull AppCompatImageView image,
        @NonNull AppCompatTextView textA,
        @NonNull AppCompatTextView textB
    ) {
        this.layout = layout;
        this.btnAllow = buttonA;
        this.btnCancel = buttonB;
        this.imgIconApp = image;
        this.tvTitle = textA;
        this.tvDescription = textB;
    }
    
    @Override
    @NonNull
    public final
    View getRoot() {
        // Returns the root layout.
        return layout;
    }

    @NonNull
    public static FragmentDialogConfirmBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = BoundViews.inflate(inflater, R.layout.fragment_dialog_confirm, parent, attachToParent);
        // The cast throws ClassCastException if the returned view is not a ConstraintLayout.
        // btnAllow must come before btnCancel, and tvTitle before tvDescription, for each view to
        // land in the field of the same name.
        return new FragmentDialogConfirmBinding((ConstraintLayout) root, BoundViews.find(root, R.id.btnAllow),
                BoundViews.find(root, R.id.btnCancel), BoundViews.find(root, R.id.imgIconApp),
                BoundViews.find(root, R.id.tvTitle), BoundViews.find(root, R.id.tvDescription));
    }
}
