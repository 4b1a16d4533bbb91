package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a ConstraintLayout root holding two text views.
 */
public final
class TitleSubtitleBinding
    implements ViewBinding {
    
    @NonNull
    public final ConstraintLayout layout;
    
    @NonNull
    public final AppCompatTextView textA;
    
    @NonNull
    public final AppCompatTextView textB;
    
    /**
     * The two texts share a type, so passing them in the wrong order compiles without error.
     */
    public
    TitleSubtitleBinding(
        @NonNull ConstraintLayout layout,
        @NonNull AppCompatTextView textA,
        @NonNull AppCompatTextView textB
    ) {
        this.layout = layout;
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
