/*
 * Holds a constraint-layout root, an image view and a single text label. With no factory method, a
 * caller must resolve the views and pass them to the constructor, which stores them in final
 * fields that getRoot and callers read.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ImageTextOnlyBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final AppCompatTextView label;

    public ImageTextOnlyBinding(
            @NonNull ConstraintLayout root,
            @NonNull ImageView imageView,
            @NonNull AppCompatTextView label
    ) {
        this.root = root;
        this.imageView = imageView;
        this.label = label;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
