/*
 * Exposes the nine views of one inflated layout with a ConstraintLayout root as final fields. bind
 * finds each child under the root by its R.id and feeds them to the constructor in the same order,
 * the constructor copies each into a field, and getRoot returns the root. The
 * CircularProgressIndicator keeps its Material type, so callers can set its progress without a
 * cast.
 */
package com.valmetor.mydmv.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.valmetor.mydmv.android.R;
import static com.valmetor.mydmv.android.databinding.BoundViews.find;

/**
 * Progress screen binding with a Material CircularProgressIndicator, two buttons, an icon and four
 * text views. Two texts are AppCompatTextView and two are plain TextView.
 */
public final class FragmentTestExamResultBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final AppCompatButton btnHome;
    @NonNull
    public final AppCompatButton btnView;
    @NonNull
    public final AppCompatImageView imgBg;
    @NonNull
    public final CircularProgressIndicator progressResult;
    @NonNull
    public final AppCompatTextView tvTitle;
    @NonNull
    public final TextView tvDescription;
    @NonNull
    public final TextView tvPercentDescription;
    @NonNull
    public final AppCompatTextView tvPercentProgress;

    /**
     * primaryButton and secondaryButton share a type, and titleText and footerText share a type,
     * so those pairs can be swapped by a misordered call without a compile error.
     */
    public FragmentTestExamResultBinding(
            @NonNull ConstraintLayout root,
            @NonNull AppCompatButton primaryButton,
            @NonNull AppCompatButton secondaryButton,
            @NonNull AppCompatImageView iconView,
            @NonNull CircularProgressIndicator progressIndicator,
            @NonNull AppCompatTextView titleText,
            @NonNull TextView detailText,
            @NonNull TextView statusText,
            @NonNull AppCompatTextView footerText
    ) {
        this.root = root;
        // primaryButton becomes btnHome and secondaryButton becomes btnView.
        this.btnHome = primaryButton;
        this.btnView = secondaryButton;
        this.imgBg = iconView;
        this.progressResult = progressIndicator;
        // titleText fills tvTitle and footerText fills tvPercentProgress; both are
        // AppCompatTextView.
        this.tvTitle = titleText;
        // detailText and statusText are both TextView as well and fill tvDescription and
        // tvPercentDescription, so the type system does not check that pair either.
        this.tvDescription = detailText;
        this.tvPercentDescription = statusText;
        this.tvPercentProgress = footerText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentTestExamResultBinding bind(@NonNull View rootView) {
        // Ids follow the constructor: R.id.btnHome, then R.id.btnView, then the image, the
        // progress indicator and the four texts. The root cast fails before any lookup if the root
        // is not a ConstraintLayout.
        return new FragmentTestExamResultBinding((ConstraintLayout) rootView, find(rootView, R.id.btnHome),
                find(rootView, R.id.btnView), find(rootView, R.id.imgBg), find(rootView, R.id.progressResult),
                find(rootView, R.id.tvTitle), find(rootView, R.id.tvDescription),
                find(rootView, R.id.tvPercentDescription), find(rootView, R.id.tvPercentProgress));
    }
}
