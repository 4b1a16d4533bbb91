/*
 * Wraps an existing ConstraintLayout and its two text views found by ID. Unlike its siblings, it
 * offers only bind, so the caller must supply a view that is already inflated.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.valmetor.mydmv.android.R;
import com.valmetor.mydmv.android.databinding.BoundViews;

public final
class TitleSubtitleBinding
    implements ViewBinding {
    
    @NonNull
    public final ConstraintLayout layout;
    
    @NonNull
    public final AppCompatTextView numberText;
    
    @NonNull
    public final AppCompatTextView descriptionText;
    
    public
    TitleSubtitleBinding(
        @NonNull ConstraintLayout layout,
        @NonNull AppCompatTextView textA,
        @NonNull AppCompatTextView textB
    ) {
        this.layout = layout;
        this.numberText = textA;
        this.descriptionText = textB;
    }
    
    @Override
    @NonNull
    public final
    View getRoot() {
        return layout;
    }

    @NonNull
    public static TitleSubtitleBinding bind(@NonNull View rootView) {
        // rootView is cast directly and also serves as the lookup root. The first lookup fills
        // numberText through textA and the second fills descriptionText through textB.
        return new TitleSubtitleBinding((ConstraintLayout) rootView, BoundViews.find(rootView, R.id.numberText),
                BoundViews.find(rootView, R.id.descriptionText));
    }
}
