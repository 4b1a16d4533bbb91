package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import viewbinding.ViewBinding;

/**
 * Detail page with a close button, title lines, an info layout and top and bottom panels.
 */
public final class DetailBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final AppCompatButton button;
    @NonNull public final LinearLayout infoLayout;
    @NonNull public final AppCompatImageButton closeButton;
    @NonNull public final TextView titleText;
    @NonNull public final TextView subtitleText;
    /**
     * Top and bottom panels are constraint layouts in their own right, separate from the root.
     */
    @NonNull public final ConstraintLayout topPanel;
    @NonNull public final ConstraintLayout bottomPanel;

    public DetailBinding(
            @NonNull ConstraintLayout root,
            @NonNull AppCompatButton button,
            @NonNull LinearLayout infoLayout,
            @NonNull AppCompatImageButton closeButton,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull ConstraintLayout topPanel,
            @NonNull ConstraintLayout bottomPanel
    ) {
        this.root = root;
        this.button = button;
        this.infoLayout = infoLayout;
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.topPanel = topPanel;
        this.bottomPanel = bottomPanel;
    }

    @Override
    @NonNull public View getRoot() {
        return root;
    }
}
