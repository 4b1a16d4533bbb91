/*
 * Gathers twelve views of one inflated layout whose root is a ConstraintLayout. bind looks up each
 * child under that root by its R.id, in the same order as the constructor parameters, and the
 * constructor stores each one in its field; getRoot returns the outer root. The views include a
 * button, a Group, a list, five AppCompatTextView fields, two plain views and a ConstraintLayout
 * looked up under the root as container.
 */
package com.valmetor.mydmv.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.valmetor.mydmv.android.R;
import static com.valmetor.mydmv.android.databinding.BoundViews.find;

/**
 * Holds one reference per view of a single inflated layout so callers skip repeated lookups. Every
 * field is final and set once by the constructor, so the references never change after
 * construction.
 */
public final class FragmentTestBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final AppCompatButton btnHistory;
    /**
     * A Group sets the visibility of all the views it references, so hiding grReminder can also
     * hide views bound to other fields.
     */
    @NonNull
    public final Group grReminder;
    @NonNull
    public final RecyclerView recyclerViewTest;
    @NonNull
    public final AppCompatTextView tvChangeExam;
    @NonNull
    public final AppCompatTextView tvDayCountDown;
    @NonNull
    public final AppCompatTextView tvHourCountDown;
    @NonNull
    public final AppCompatTextView tvMinCountDown;
    @NonNull
    public final AppCompatTextView tvSecCountDown;
    @NonNull
    public final View divider;
    @NonNull
    public final View spacer;
    @NonNull
    public final ConstraintLayout container;

    /**
     * Arguments must arrive in this exact order; several share the type AppCompatTextView, so
     * swapping two text views compiles but binds the wrong view.
     */
    public FragmentTestBinding(
            @NonNull ConstraintLayout root,
            @NonNull AppCompatButton button,
            @NonNull Group group,
            @NonNull RecyclerView recyclerView,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText,
            @NonNull AppCompatTextView bodyText,
            @NonNull AppCompatTextView captionText,
            @NonNull AppCompatTextView footerText,
            @NonNull View divider,
            @NonNull View spacer,
            @NonNull ConstraintLayout container
    ) {
        this.root = root;
        this.btnHistory = button;
        this.grReminder = group;
        this.recyclerViewTest = recyclerView;
        // Parameter names differ from the fields: titleText goes to tvChangeExam, subtitleText to
        // tvDayCountDown, bodyText to tvHourCountDown, captionText to tvMinCountDown and
        // footerText to tvSecCountDown.
        this.tvChangeExam = titleText;
        this.tvDayCountDown = subtitleText;
        this.tvHourCountDown = bodyText;
        this.tvMinCountDown = captionText;
        this.tvSecCountDown = footerText;
        this.divider = divider;
        this.spacer = spacer;
        // container is the last argument and has the same type as the root. Passing the two
        // ConstraintLayouts in swapped order would make getRoot return the container instead.
        this.container = container;
    }

    /**
     * Returns the outer root, not the inner container, which is a separate ConstraintLayout field.
     */
    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentTestBinding bind(@NonNull View rootView) {
        // The five text ids run tvChangeExam, tvDayCountDown, tvHourCountDown, tvMinCountDown,
        // tvSecCountDown, matching parameters five to nine. R.id.container is looked up last and
        // fills the twelfth slot.
        return new FragmentTestBinding((ConstraintLayout) rootView, find(rootView, R.id.btnHistory),
                find(rootView, R.id.grReminder), find(rootView, R.id.recyclerViewTest),
                find(rootView, R.id.tvChangeExam), find(rootView, R.id.tvDayCountDown),
                find(rootView, R.id.tvHourCountDown), find(rootView, R.id.tvMinCountDown),
                find(rootView, R.id.tvSecCountDown), find(rootView, R.id.divider), find(rootView, R.id.spacer),
                find(rootView, R.id.container));
    }
}
