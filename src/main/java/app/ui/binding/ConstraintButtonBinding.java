/*
 * Pairs a constraint-layout root with one button behind the ViewBinding interface. With no
 * factory, whoever constructs it must supply both views already resolved, and getRoot returns the
 * root given at construction.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintButtonBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final AppCompatButton button;

    public ConstraintButtonBinding(
            @NonNull ConstraintLayout root,
            @NonNull AppCompatButton button
    ) {
        this.root = root;
        this.button = button;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
