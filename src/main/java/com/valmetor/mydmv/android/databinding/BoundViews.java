/*
 * Holds the two steps every binding here shares: inflating a layout, and resolving a required
 * child by id. Bindings call inflate once for the root, then find once per field. A layout that
 * loses an id therefore fails when the binding is built, with a NullPointerException that names
 * that id.
 */
package com.valmetor.mydmv.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

/** Shared steps of the hand-written view bindings, done as the generated bindings do them. */
public final class BoundViews {
    private BoundViews() {
    }

    /** Inflates a binding's layout, adding it to parent only when attachToParent is set. */
    @NonNull
    public static View inflate(@NonNull LayoutInflater inflater, int layout, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed with attach set to false, so the inflater can build the root's layout
        // params from parent while attaching stays under the check below.
        View root = inflater.inflate(layout, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent is dereferenced here, so it must be non-null in
            // that case.
            parent.addView(root);
        }
        return root;
    }

    /** The view with this id under rootView; a missing one throws with the id's resource name. */
    @NonNull
    public static <T extends View> T find(@NonNull View rootView, int id) {
        // T is inferred from the caller's target type. A view of another class is therefore not
        // caught here but fails with ClassCastException where the result is assigned.
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // The resource name has the form package:type/entry, so the message says exactly which
            // id was missing.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return view;
    }
}
