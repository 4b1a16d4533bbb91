/*
 * Bundles a constraint-layout root with a button, an editable text field, an image clear button
 * and a hint text view. It has no bind or inflate helper, so callers must hand in views already
 * found; the constructor stores them in final fields, and getRoot returns the stored root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SearchBarBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final AppCompatButton button;
    @NonNull
    public final AppCompatEditText inputField;
    @NonNull
    public final AppCompatImageButton clearButton;
    @NonNull
    public final AppCompatTextView hintText;

    public SearchBarBinding(
            @NonNull ConstraintLayout root,
            @NonNull AppCompatButton button,
            @NonNull AppCompatEditText inputField,
            @NonNull AppCompatImageButton clearButton,
            @NonNull AppCompatTextView hintText
    ) {
        // Each argument is kept by reference, so changes made through these fields, such as text
        // set on inputField, act on the live views.
        this.root = root;
        this.button = button;
        this.inputField = inputField;
        this.clearButton = clearButton;
        this.hintText = hintText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
