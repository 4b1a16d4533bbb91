package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a ConstraintLayout root with two buttons, an image and two texts.
 */
public final
class DialogBinding
    implements ViewBinding {
    
    @NonNull
    public final ConstraintLayout layout;
    
    @NonNull
    public final AppCompatButton buttonA;
    
    @NonNull
    public final AppCompatButton buttonB;
    
    @NonNull
    public final AppCompatImageView image;
    
    @NonNull
    public final AppCompatTextView textA;
    
    @NonNull
    public final AppCompatTextView textB;
    
    /**
     * The buttons and the texts each share a type, so swapping a pair compiles but binds each view
     * to the other's field.
     */
    public
    DialogBinding(
        @NonNull ConstraintLayout layout,
        @NonNull AppCompatButton buttonA,
        @NonNull AppCompatButton buttonB,
        @NonNull AppCompatImageView image,
        @NonNull AppCompatTextView textA,
        @NonNull AppCompatTextView textB
    ) {
        this.layout = layout;
        this.buttonA = buttonA;
        this.buttonB = buttonB;
        this.image = image;
        this.textA = textA;
        this.textB = textB;
    }
    
    @Override
    @NonNull
    public final
    View getRoot() {
        // Returns the root layout.
        return layout;
    }
}
