package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import viewbinding.ViewBinding;

/**
 * Views of a card with an icon, a circular progress indicator and five text lines.
 */
public final class ProgressTextBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final AppCompatButton button;
    @NonNull public final AppCompatImageView icon;
    /**
     * A material circular indicator, not a plain progress bar.
     */
    @NonNull public final CircularProgressIndicator progressIndicator;
    /**
     * The five text views follow the order of the constructor parameters; swapping arguments would
     * silently swap the texts.
     */
    @NonNull public final AppCompatTextView titleText;
    @NonNull public final AppCompatTextView subtitleText;
    @NonNull public final AppCompatTextView valueText;
    @NonNull public final AppCompatTextView labelText;
    @NonNull public final AppCompatTextView footerText;

    public ProgressTextBinding(
            @NonNull ConstraintLayout root,
            @NonNull AppCompatButton button,
            @NonNull AppCompatImageView icon,
            @NonNull CircularProgressIndicator progressIndicator,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText,
            @NonNull AppCompatTextView valueText,
            @NonNull AppCompatTextView labelText,
            @NonNull AppCompatTextView footerText
    ) {
        this.root = root;
        this.button = button;
        this.icon = icon;
        this.progressIndicator = progressIndicator;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.labelText = labelText;
        this.footerText = footerText;
    }

    @Override
    @NonNull public View getRoot() {
        return root;
    }

}
