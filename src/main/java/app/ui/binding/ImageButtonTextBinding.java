/*
 * Inflates the item_license layout and exposes its icon, action button, title and body text, and
 * an inner info container as typed fields. Callers go through inflate, which creates the view tree
 * and resolves each child by id. They then use getRoot to obtain the outer constraint layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.valmetor.mydmv.android.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.valmetor.mydmv.android.databinding.BoundViews;

public final class ImageButtonTextBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView bodyText;
    @NonNull
    public final ConstraintLayout infoContainer;

    public ImageButtonTextBinding(
            @NonNull ConstraintLayout root,
            @NonNull ImageView iconImage,
            @NonNull AppCompatButton actionButton,
            @NonNull TextView titleText,
            @NonNull TextView bodyText,
            @NonNull ConstraintLayout infoContainer
    ) {
        this.root = root;
        this.iconImage = iconImage;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.infoContainer = infoContainer;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ImageButtonTextBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflated view serves both as the root and as the search scope for all five child
        // lookups.
        View root = BoundViews.inflate(inflater, R.layout.item_license, parent, attachToParent);
        // Arguments follow the constructor's parameter order: icon, button, title, body,
        // container. The root is cast to ConstraintLayout, so a layout whose top element is
        // another type fails here with ClassCastException.
        return new ImageButtonTextBinding((ConstraintLayout) root, BoundViews.find(root, R.id.iconImage),
                BoundViews.find(root, R.id.actionButton), BoundViews.find(root, R.id.titleText),
                BoundViews.find(root, R.id.bodyText), BoundViews.find(root, R.id.infoContainer));
    }
}
