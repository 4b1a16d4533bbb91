package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binding for a ConstraintLayout root with a rounded avatar image and three text views.
 */
public final
class AvatarInfoBinding
    implements ViewBinding {
    
    @NonNull
    public final ConstraintLayout layout;
    
    @NonNull
    public final RoundedImageView avatar;
    
    @NonNull
    public final AppCompatTextView textA;
    
    @NonNull
    public final AppCompatTextView textB;
    
    @NonNull
    public final AppCompatTextView textC;
    
    /**
     * The three texts share a type; passing them in a different order compiles but mislabels them.
     */
    public
    AvatarInfoBinding(
        @NonNull ConstraintLayout layout,
        @NonNull RoundedImageView avatar,
        @NonNull AppCompatTextView textA,
        @NonNull AppCompatTextView textB,
        @NonNull AppCompatTextView textC
    ) {
        this.layout = layout;
        this.avatar = avatar;
        this.textA = textA;
        this.textB = textB;
        this.textC = textC;
    }
    
    @Override
    @NonNull
    public final
    View getRoot() {
        // Returns the root layout.
        return layout;
    }
}
