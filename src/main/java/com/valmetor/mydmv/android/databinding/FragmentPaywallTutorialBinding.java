/*
 * Gives typed access to the views of R.layout.fragment_paywall_tutorial through a chain of
 * factories. inflate(inflater) fills in defaults, inflate(inflater, parent, attach) gets the root
 * from BoundViews.inflate, and bind casts that root and finds the image and three texts by id
 * before calling the private constructor. Because the constructor is private, every instance comes
 * from a lookup by id. The root field is private too and leaves only through getRoot.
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

/** Hand-written equivalent of the generated view binding for res/layout/fragment_paywall_tutorial.xml: one paywall tutorial page: its picture, title, description and the exams-by-state note. */
public final class FragmentPaywallTutorialBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final AppCompatImageView imgTutorial;
    @NonNull public final AppCompatTextView tvTitle;
    @NonNull public final AppCompatTextView tvDescription;
    @NonNull public final AppCompatTextView tvExamsByState;

    private FragmentPaywallTutorialBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imgTutorial, @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvExamsByState) {
        this.rootView = rootView;
        this.imgTutorial = imgTutorial;
        this.tvTitle = tvTitle;
        this.tvDescription = tvDescription;
        this.tvExamsByState = tvExamsByState;
    }

    /**
     * Narrows the ViewBinding return type from View to ConstraintLayout, so callers can use layout
     * methods without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPaywallTutorialBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent with attachToParent false; the three-argument overload does the work.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPaywallTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return bind(BoundViews.inflate(inflater, R.layout.fragment_paywall_tutorial, parent, attachToParent));
    }

    @NonNull
    public static FragmentPaywallTutorialBinding bind(@NonNull View rootView) {
        // tvTitle, tvDescription and tvExamsByState share a type, so their ids must keep this
        // order to land in the fields of the same name. A root that is not a ConstraintLayout
        // throws ClassCastException at the cast.
        return new FragmentPaywallTutorialBinding((ConstraintLayout) rootView, find(rootView, R.id.imgTutorial),
                find(rootView, R.id.tvTitle), find(rootView, R.id.tvDescription),
                find(rootView, R.id.tvExamsByState));
    }
}
