/*
 * Groups a frame-layout root with positive and negative buttons, title and message text views and
 * an inner frame for extra content, all kept as final references. There is no bind or inflate
 * factory, so the caller passes views it has already found; getRoot returns the outer frame, not
 * contentFrame.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

public final class FrameButtonBinding implements ViewBinding {

    @NonNull
    public final FrameLayout root;
    @NonNull
    public final AppCompatButton positiveButton;
    @NonNull
    public final AppCompatButton negativeButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final FrameLayout contentFrame;

    public FrameButtonBinding(
            @NonNull FrameLayout root,
            @NonNull AppCompatButton positiveButton,
            @NonNull AppCompatButton negativeButton,
            @NonNull TextView titleText,
            @NonNull TextView messageText,
            @NonNull FrameLayout contentFrame
    ) {
        // The non-null annotations state the rule, but no runtime check here enforces it, so a
        // null argument is stored as it is.
        this.root = root;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.titleText = titleText;
        this.messageText = messageText;
        this.contentFrame = contentFrame;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
