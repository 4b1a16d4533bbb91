package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import viewbinding.ViewBinding;

/**
 * Card with an image, a title and a button, all inside a frame layout root.
 */
public final class OverlayCardBinding implements ViewBinding {
    @NonNull public final FrameLayout root;
    @NonNull public final AppCompatButton button;
    @NonNull public final ImageView image;
    @NonNull public final TextView titleText;
    @NonNull public final FrameLayout frame;

    public OverlayCardBinding(
            @NonNull FrameLayout root,
            @NonNull AppCompatButton button,
            @NonNull ImageView image,
            @NonNull TextView textView,
            @NonNull FrameLayout frLoading
    ) {
        this.root = root;
        this.button = button;
        this.image = image;
        this.titleText = textView;
        this.frame = frLoading;
    }

    @Override
    @NonNull public View getRoot() {
        return root;
    }
}
