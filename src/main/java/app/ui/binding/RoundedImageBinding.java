/*
 * Inflates the item_term layout and exposes a rounded thumbnail from the roundedimageview library,
 * a title text view and an inner container, alongside the outer root. inflate creates the tree and
 * resolves the children. getRoot then returns the outer layout, while container holds whatever the
 * container id resolves to.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valmetor.mydmv.android.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.valmetor.mydmv.android.databinding.BoundViews;

public final class RoundedImageBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final RoundedImageView thumbnailImage;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final ConstraintLayout container;

    public RoundedImageBinding(
            @NonNull ConstraintLayout root,
            @NonNull RoundedImageView thumbnailImage,
            @NonNull AppCompatTextView titleText,
            @NonNull ConstraintLayout container
    ) {
        this.root = root;
        this.thumbnailImage = thumbnailImage;
        this.titleText = titleText;
        this.container = container;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static RoundedImageBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The returned view is cast to ConstraintLayout, so a different top element throws
        // ClassCastException. The same view is then searched for the thumbnailImage, titleText and
        // container ids, which are passed in constructor order.
        View root = BoundViews.inflate(inflater, R.layout.item_term, parent, attachToParent);
        return new RoundedImageBinding((ConstraintLayout) root, BoundViews.find(root, R.id.thumbnailImage),
                BoundViews.find(root, R.id.titleText), BoundViews.find(root, R.id.container));
    }
}
