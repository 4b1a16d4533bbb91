package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a ConstraintLayout root with a Group, two images, a plain view and a nested
 * SignProgressBinding for an included layout.
 */
public final
class SignHeaderBinding
    implements ViewBinding {
    
    @NonNull
    public final ConstraintLayout layout;
    
    @NonNull
    public final Group group;
    
    @NonNull
    public final View view;
    
    @NonNull
    public final AppCompatImageView imageA;
    
    @NonNull
    public final AppCompatImageView imageB;
    
    /**
     * A nested binding, not a view; it keeps its own root and fields, so its views are reached
     * through signBinding, not through this class.
     */
    @NonNull
    public final SignProgressBinding signBinding;
    
    public
    SignHeaderBinding(
        @NonNull ConstraintLayout layout,
        @NonNull Group group,
        @NonNull View view,
        @NonNull AppCompatImageView imageA,
        @NonNull AppCompatImageView imageB,
        @NonNull SignProgressBinding signBinding
    ) {
        this.layout = layout;
        this.group = group;
        this.view = view;
        this.imageA = imageA;
        this.imageB = imageB;
        this.signBinding = signBinding;
    }
    
    @Override
    @NonNull
    public final
    View getRoot() {
        // Returns this binding's layout, not the nested binding's root.
        return layout;
    }
}
