package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binding for a ConstraintLayout root with a button, a plain image, a rounded image and three text
 * views.
 */
public final
class ProfileCardBinding
    implements ViewBinding {
    
    @NonNull
    public final ConstraintLayout layout;
    
    @NonNull
    public final AppCompatButton button;
    
    @NonNull
    public final ImageView image;
    
    /**
     * RoundedImageView comes from the makeramen rounded image library, not from the platform.
     */
    @NonNull
    public final RoundedImageView roundedImage;
    
    @NonNull
    public final AppCompatTextView textA;
    
    @NonNull
    public final AppCompatTextView textB;
    
    @NonNull
    public final AppCompatTextView textC;
    
    @NonNull
    public final View view;
    
    /**
     * The constructor stores each view as given; argument order must match the field order below.
     */
    public
    ProfileCardBinding(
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
        this.button = button;
        this.image = image;
        this.roundedImage = roundedImage;
        this.textA = textA;
        this.textB = textB;
        this.textC = textC;
        this.view = view;
    }
    
    @Override
    @NonNull
    public final
    View getRoot() {
        // Returns the root layout.
        return layout;
    }
}
