/*
 * Binds a layout with a constraint root and one button. inflate inflates with no parent, casts the
 * root and resolves the button, and BoundViews.find throws if R.id.btnUnderStand is absent.
 */
package com.valmetor.mydmv.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import com.valmetor.mydmv.android.R;
import android.view.LayoutInflater;

/**
 * Holds a layout whose root is a constraint layout with a single button.
 */
public final class ActivityServerErrorBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final AppCompatButton btnUnderStand;

    public ActivityServerErrorBinding(@NonNull ConstraintLayout root, @NonNull AppCompatButton button) {
        this.root = root;
        this.btnUnderStand = button;
    }

    @Override
    @NonNull public View getRoot() {
        return root;
    }

    @NonNull
    public static ActivityServerErrorBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_server_error, null, false);
        // The root cast runs before the lookup, so a root of the wrong type fails with
        // ClassCastException first.
        return new ActivityServerErrorBinding((ConstraintLayout) root, BoundViews.find(root, R.id.btnUnderStand));
    }
}
