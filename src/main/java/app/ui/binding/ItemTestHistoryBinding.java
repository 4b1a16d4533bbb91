/*
 * Inflates a card layout and binds its nine views in one inflate call. The root is cast to
 * ConstraintLayout, and each child is found by an id named exactly like its field, such as
 * R.id.button for button. All fields are public and final, so a binding keeps the views it was
 * built with. The public constructor also accepts views a caller found itself.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.viewbinding.ViewBinding;
import com.valmetor.mydmv.android.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.valmetor.mydmv.android.databinding.BoundViews;
import static com.valmetor.mydmv.android.databinding.BoundViews.find;

/**
 * Views of a card with an icon, a circular progress indicator and five text lines.
 */
public final class ItemTestHistoryBinding implements ViewBinding {
    /**
     * root is public, so callers can take the ConstraintLayout directly, while getRoot returns the
     * same object typed as View.
     */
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

    public ItemTestHistoryBinding(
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

    /**
     * Returns the field root, the same object inflate cast.
     */
    @Override
    @NonNull public View getRoot() {
        return root;
    }

    @NonNull
    public static ItemTestHistoryBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent has no nullness annotation and is passed on as given, together with
        // attachToParent.
        View root = BoundViews.inflate(inflater, R.layout.item_test_history, parent, attachToParent);
        // The root cast runs before the finds, so a root of another type throws ClassCastException
        // with no child looked up. progressIndicator takes the fourth slot, right after icon.
        return new ItemTestHistoryBinding((ConstraintLayout) root, find(root, R.id.button), find(root, R.id.icon),
                find(root, R.id.progressIndicator), find(root, R.id.titleText), find(root, R.id.subtitleText),
                find(root, R.id.valueText), find(root, R.id.labelText), find(root, R.id.footerText));
    }
}
