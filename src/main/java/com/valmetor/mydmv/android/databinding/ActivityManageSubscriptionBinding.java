/*
 * Binds the manage-subscription layout: a root, a button, a LinearLayout held as btnCancel, an
 * image button, two texts and two inner constraint panels. inflate does the whole job: it inflates
 * with no parent, casts the root and resolves each child in constructor order. It stops with an
 * exception at the first id that is missing.
 */
package com.valmetor.mydmv.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import com.valmetor.mydmv.android.R;
import android.view.LayoutInflater;
import static com.valmetor.mydmv.android.databinding.BoundViews.find;

/**
 * Detail page with a close button, title lines, an info layout and top and bottom panels.
 */
public final class ActivityManageSubscriptionBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final AppCompatButton btnPremium;
    @NonNull public final LinearLayout btnCancel;
    @NonNull public final AppCompatImageButton imgBack;
    @NonNull public final TextView titleText;
    @NonNull public final TextView subtitleText;
    /**
     * Top and bottom panels are constraint layouts in their own right, separate from the root.
     */
    @NonNull public final ConstraintLayout topPanel;
    @NonNull public final ConstraintLayout bottomPanel;

    public ActivityManageSubscriptionBinding(
            @NonNull ConstraintLayout root,
            @NonNull AppCompatButton button,
            @NonNull LinearLayout infoLayout,
            @NonNull AppCompatImageButton closeButton,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull ConstraintLayout topPanel,
            @NonNull ConstraintLayout bottomPanel
    ) {
        this.root = root;
        this.btnPremium = button;
        // btnCancel is a LinearLayout, not a Button, so click handling for it goes on the layout
        // itself.
        this.btnCancel = infoLayout;
        this.imgBack = closeButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.topPanel = topPanel;
        this.bottomPanel = bottomPanel;
    }

    @Override
    @NonNull public View getRoot() {
        return root;
    }

    @NonNull
    public static ActivityManageSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_manage_subscription, null, false);
        // The eight arguments are matched by position. R.id.topPanel and R.id.bottomPanel both
        // resolve as ConstraintLayout, as titleText and subtitleText both resolve as TextView.
        // Swapping either pair would compile and run without error, so the order here must track
        // the constructor.
        return new ActivityManageSubscriptionBinding((ConstraintLayout) root, find(root, R.id.btnPremium),
                find(root, R.id.btnCancel), find(root, R.id.imgBack), find(root, R.id.titleText),
                find(root, R.id.subtitleText), find(root, R.id.topPanel), find(root, R.id.bottomPanel));
    }
}
