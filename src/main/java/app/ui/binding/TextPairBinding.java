/*
 * Binds the item_conversation layout, a ConstraintLayout holding two text views, to typed fields.
 * inflate inflates through BoundViews, finds both texts by ID and builds the binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.valmetor.mydmv.android.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.valmetor.mydmv.android.databinding.BoundViews;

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
        return layout;
    }

    @NonNull
    public static TextPairBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = BoundViews.inflate(inflater, R.layout.item_conversation, parent, attachToParent);
        // The root must be a ConstraintLayout or the cast throws. The title and subtitle lookups
        // are passed in the constructor's parameter order.
        return new TextPairBinding((ConstraintLayout) root, BoundViews.find(root, R.id.titleText),
                BoundViews.find(root, R.id.subtitleText));
    }
}
