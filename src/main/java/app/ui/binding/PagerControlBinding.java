package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Pager screen binding: three image buttons, three text views, a FrameLayout holding area and a
 * ViewPager2. The buttons share a type, as do the text views.
 */
public final class PagerControlBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final AppCompatImageButton previousButton;
    @NonNull
    public final AppCompatImageButton nextButton;
    @NonNull
    public final AppCompatImageButton closeButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView counterText;
    @NonNull
    public final FrameLayout pagerContainer;
    @NonNull
    public final ViewPager2 pager;

    /**
     * previousButton, nextButton and closeButton are all AppCompatImageButton and the three texts
     * are all TextView, so reordering any of them compiles silently and swaps behavior.
     */
    public PagerControlBinding(
            @NonNull ConstraintLayout root,
            @NonNull AppCompatImageButton previousButton,
            @NonNull AppCompatImageButton nextButton,
            @NonNull AppCompatImageButton closeButton,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull TextView counterText,
            @NonNull FrameLayout pagerContainer,
            @NonNull ViewPager2 pager
    ) {
        this.root = root;
        this.previousButton = previousButton;
        this.nextButton = nextButton;
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.counterText = counterText;
        this.pagerContainer = pagerContainer;
        this.pager = pager;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
