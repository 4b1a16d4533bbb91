package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import viewbinding.ViewBinding;

/**
 * An item with an image and text inside an inner container that sits in the root.
 */
public final class ImageTextBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final ImageView image;
    @NonNull public final TextView text;
    /**
     * A second constraint layout nested in the root, not the root itself.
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
}
