/*
 * Gives the language screen typed access to its root and three child views instead of repeated id
 * lookups. Either inflate overload ends in BoundViews.inflate, whose root goes to bind. bind
 * resolves each child with BoundViews.find and passes them to the private constructor. Because the
 * constructor is private, every instance has all its views found, or none is made.
 */
package com.valmetor.mydmv.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.valmetor.mydmv.android.R;
import static com.valmetor.mydmv.android.databinding.BoundViews.find;

/** Hand-written equivalent of the generated view binding for res/layout/activity_language.xml: language screen: the two language rows with a back button. */
public final class ActivityLanguageBinding implements ViewBinding {
    /**
     * The root is private, unlike the children, and is read through getRoot, which returns it as
     * ConstraintLayout rather than View.
     */
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final AppCompatImageView imgBack;
    @NonNull public final AppCompatTextView tvEnglish;
    @NonNull public final AppCompatTextView tvSpanish;

    private ActivityLanguageBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imgBack, @NonNull AppCompatTextView tvEnglish, @NonNull AppCompatTextView tvSpanish) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.tvEnglish = tvEnglish;
        this.tvSpanish = tvSpanish;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, so the root comes back detached for the caller to place,
        // for example as an activity's content view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return bind(BoundViews.inflate(inflater, R.layout.activity_language, parent, attachToParent));
    }

    @NonNull
    public static ActivityLanguageBinding bind(@NonNull View rootView) {
        // Arguments are evaluated left to right, so a layout whose root isn't a ConstraintLayout
        // fails with ClassCastException before any child lookup.
        return new ActivityLanguageBinding((ConstraintLayout) rootView, find(rootView, R.id.imgBack),
                find(rootView, R.id.tvEnglish), find(rootView, R.id.tvSpanish));
    }
}
