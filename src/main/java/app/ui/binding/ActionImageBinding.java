package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a ConstraintLayout root with one button and one image.
 */
public final
class ActionImageBinding
    implements ViewBinding {
    
    @NonNull
    public final ConstraintLayout layout;
    
    @NonNull
    public final AppCompatButton button;
    
    @NonNull
    public final AppCompatImageView image;
    
    /**
     * Stores each view as given, without checks.
     */
    public
    ActionImageBinding(
        @NonNull ConstraintLayout layout,
        @NonNull AppCompatButton button,
        @NonNull AppCompatImageView image
    ) {
        this.layout = layout;
        this.button = button;
        this.image = image;
    }
    
    @Override
    @NonNull
    public final
    View getRoot() {
        // Returns the root layout.
        return layout;
    }
}
