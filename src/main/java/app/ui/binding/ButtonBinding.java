/*
 * View binding holding a constraint layout root and its button; with no inflate or bind method
 * here, callers must pass views they have already found to the constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ButtonBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final AppCompatButton button;

    public ButtonBinding(@NonNull ConstraintLayout root, @NonNull AppCompatButton button) {
        this.root = root;
        this.button = button;
    }

    @Override
    @NonNull public View getRoot() {
        return root;
    }
}
