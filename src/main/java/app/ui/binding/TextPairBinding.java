package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a ConstraintLayout root holding two text views.
 */
public final
class TextPairBinding
    implements ViewBinding {
    
    @NonNull
    public final ConstraintLayout layout;
    
    @NonNull
    public final TextView titleText;
    
    @NonNull
    public final TextView subtitleText;
    
    public
    TextPairBinding(
        @NonNull ConstraintLayout layout,
        @NonNull TextView titleText,
        @NonNull TextView subtitleText
    ) {
        this.layout = layout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
    
    @Override
    @NonNull
    public final
    View getRoot() {
        // getRoot hands back the layout passed in, never a child.
        return layout;
    }
}
