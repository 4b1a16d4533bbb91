/*
 * Binds a constraint-layout root to one image view and two text views, title and body, behind the
 * ViewBinding interface. It offers no factory: the constructor only stores the four references it
 * receives, and getRoot returns the stored root unchanged, so finding the views is left to the
 * caller.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ImageTextBinding2 implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView bodyText;

    public ImageTextBinding2(
            @NonNull ConstraintLayout root,
            @NonNull ImageView imageView,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView bodyText
    ) {
        this.root = root;
        this.imageView = imageView;
        this.titleText = titleText;
        this.bodyText = bodyText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
