package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a ConstraintLayout root with a button, an image, a list and a FrameLayout.
 */
public final
class RecyclerPanelBinding2
    implements ViewBinding {
    
    @NonNull
    public final ConstraintLayout layout;
    
    @NonNull
    public final AppCompatButton button;
    
    @NonNull
    public final ImageView image;
    
    @NonNull
    public final RecyclerView recycler;
    
    @NonNull
    public final FrameLayout frame;
    
    @NonNull
    public final View view;
    
    /**
     * Argument order must follow the field order; every argument is stored without a check.
     */
    public
    RecyclerPanelBinding2(
        @NonNull ConstraintLayout layout,
        @NonNull AppCompatButton button,
        @NonNull ImageView image,
        @NonNull RecyclerView recycler,
        @NonNull FrameLayout frame,
        @NonNull View view
    ) {
        this.layout = layout;
        this.button = button;
        this.image = image;
        this.recycler = recycler;
        this.frame = frame;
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
