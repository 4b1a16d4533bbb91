package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Progress screen binding with a Material CircularProgressIndicator, two buttons, an icon and four
 * text views. Two texts are AppCompatTextView and two are plain TextView.
 */
public final class CircularProgressBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final AppCompatButton primaryButton;
    @NonNull
    public final AppCompatButton secondaryButton;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final CircularProgressIndicator progressIndicator;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final AppCompatTextView footerText;

    /**
     * primaryButton and secondaryButton share a type, and titleText and footerText share a type,
     * so those pairs can be swapped by a misordered call without a compile error.
     */
    public CircularProgressBinding(
            @NonNull ConstraintLayout root,
            @NonNull AppCompatButton primaryButton,
            @NonNull AppCompatButton secondaryButton,
            @NonNull AppCompatImageView iconView,
            @NonNull CircularProgressIndicator progressIndicator,
            @NonNull AppCompatTextView titleText,
            @NonNull TextView detailText,
            @NonNull TextView statusText,
            @NonNull AppCompatTextView footerText
    ) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.iconView = iconView;
        this.progressIndicator = progressIndicator;
        this.titleText = titleText;
        this.detailText = detailText;
        this.statusText = statusText;
        this.footerText = footerText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
