package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one inflated layout whose root is a FrameLayout; every field is final and set
 * once in the constructor, so a binding never points at a different view tree.
 */
public final
class FrameItemBinding
    implements ViewBinding {
    
    @NonNull
    public final FrameLayout frame;
    
    @NonNull
    public final AppCompatButton button;
    
    @NonNull
    public final ImageView imageLeft;
    
    @NonNull
    public final ImageView imageRight;
    
    @NonNull
    public final TextView titleText;
    
    @NonNull
    public final TextView subtitleText;
    
    /**
     * A second FrameLayout distinct from the root; getRoot returns frame, not this one.
     */
    @NonNull
    public final FrameLayout container;
    
    public
    FrameItemBinding(
        @NonNull FrameLayout frame,
        @NonNull AppCompatButton button,
        @NonNull ImageView imageLeft,
        @NonNull ImageView imageRight,
        @NonNull TextView titleText,
        @NonNull TextView subtitleText,
        @NonNull FrameLayout container
    ) {
        this.frame = frame;
        this.button = button;
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.container = container;
    }
    
    @Override
    @NonNull
    public final
    View getRoot() {
        // The root is the frame passed first to the constructor.
        return frame;
    }
}
