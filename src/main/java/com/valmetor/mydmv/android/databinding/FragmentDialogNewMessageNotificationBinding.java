/*
 * Holds a LinearLayoutCompat root with a button and a text, each set once through the constructor.
 * bind casts the given view to LinearLayoutCompat, so this binding fits only a layout whose top
 * element has that class. It then finds the two children by id through BoundViews.find.
 */
package com.valmetor.mydmv.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import com.valmetor.mydmv.android.R;

/**
 * Binding whose root is a LinearLayoutCompat rather than a ConstraintLayout; getRoot exposes it
 * through the plain View type.
 */
public final class FragmentDialogNewMessageNotificationBinding implements ViewBinding {

    /**
     * The field is public as well as returned by getRoot, so callers can use LinearLayoutCompat
     * methods on it without a cast.
     */
    @NonNull
    public final LinearLayoutCompat root;
    @NonNull
    public final AppCompatButton btnOpen;
    @NonNull
    public final AppCompatTextView tvMaybeLater;

    /**
     * Every argument is marked non-null and is stored as given.
     */
    public FragmentDialogNewMessageNotificationBinding(
            @NonNull LinearLayoutCompat root,
            @NonNull AppCompatButton button,
            @NonNull AppCompatTextView label
    ) {
        this.root = root;
        this.btnOpen = button;
        this.tvMaybeLater = label;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentDialogNewMessageNotificationBinding bind(@NonNull View rootView) {
        // A root of another class throws ClassCastException at the cast, before btnOpen or
        // tvMaybeLater is looked up.
        return new FragmentDialogNewMessageNotificationBinding((LinearLayoutCompat) rootView,
                BoundViews.find(rootView, R.id.btnOpen), BoundViews.find(rootView, R.id.tvMaybeLater));
    }
}
