/*
 * View binding for a row with an image, a text and an inner container under a constraint layout
 * root. inflate inflates through BoundViews, finds each child by id and passes them to the
 * constructor in order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import com.valmetor.mydmv.android.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.valmetor.mydmv.android.databinding.BoundViews;

public final class ImageTextBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final ImageView image;
    @NonNull public final TextView text;
    /**
     * Inner container, distinct from root, found by the container id.
     */
    @NonNull public final ConstraintLayout container;

    public ImageTextBinding(
            @NonNull ConstraintLayout root,
            @NonNull ImageView image,
            @NonNull TextView text,
            @NonNull ConstraintLayout container
    ) {
        this.root = root;
        this.image = image;
        this.text = text;
        this.container = container;
    }

    @Override
    @NonNull public View getRoot() {
        return root;
    }

    @NonNull
    public static ImageTextBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = BoundViews.inflate(inflater, R.layout.item_question_result, parent, attachToParent);
        // The argument order must match the constructor: image, then text, then container.
        return new ImageTextBinding((ConstraintLayout) root, BoundViews.find(root, R.id.image),
                BoundViews.find(root, R.id.text), BoundViews.find(root, R.id.container));
    }
}
