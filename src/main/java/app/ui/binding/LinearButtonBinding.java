package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * Binding whose root is a LinearLayoutCompat rather than a ConstraintLayout; getRoot exposes it
 * through the plain View type.
 */
public final class LinearButtonBinding implements ViewBinding {

    @NonNull
    public final LinearLayoutCompat root;
    @NonNull
    public final AppCompatButton button;
    @NonNull
    public final AppCompatTextView label;

    /**
     * Every argument is marked non-null and is stored as given.
     */
    public LinearButtonBinding(
            @NonNull LinearLayoutCompat root,
            @NonNull AppCompatButton button,
            @NonNull AppCompatTextView label
    ) {
        this.root = root;
        this.button = button;
        this.label = label;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
