/*
 * Holds typed references to a constraint-layout root, two text buttons and one image button, so
 * callers reach them without repeated lookups. The static bind method builds an instance from a
 * view that is already inflated, and getRoot hands back that same root for the ViewBinding
 * contract.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.valmetor.mydmv.android.R;
import com.valmetor.mydmv.android.databinding.BoundViews;

public final class ButtonImageBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final AppCompatButton primaryButton;
    @NonNull
    public final AppCompatButton secondaryButton;
    @NonNull
    public final AppCompatImageButton closeButton;

    public ButtonImageBinding(
            @NonNull ConstraintLayout root,
            @NonNull AppCompatButton primaryButton,
            @NonNull AppCompatButton secondaryButton,
            @NonNull AppCompatImageButton closeButton
    ) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.closeButton = closeButton;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ButtonImageBinding bind(@NonNull View rootView) {
        // The root is cast to ConstraintLayout, so a root of another type throws
        // ClassCastException. The three lookups are passed in constructor order, so btnInvite
        // lands in primaryButton, btnRemoveAds in secondaryButton and imgClose in closeButton.
        return new ButtonImageBinding((ConstraintLayout) rootView, BoundViews.find(rootView, R.id.btnInvite),
                BoundViews.find(rootView, R.id.btnRemoveAds), BoundViews.find(rootView, R.id.imgClose));
    }
}
