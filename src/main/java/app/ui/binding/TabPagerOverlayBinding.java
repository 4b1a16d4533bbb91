package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.valmetor.mydmv.android.ui.widget.NonSwipeAbleViewPager;
import com.google.android.material.tabs.TabLayout;

import viewbinding.ViewBinding;

/**
 * Tabbed pager with a title and a divider, grouped for shared visibility.
 */
public final class TabPagerOverlayBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final Group group;
    @NonNull public final TabLayout tabLayout;
    @NonNull public final TextView titleText;
    @NonNull public final View divider;
    @NonNull public final NonSwipeAbleViewPager viewPager;

    /**
     * Parameter order differs from the field order: the pager comes before the divider.
     */
    public TabPagerOverlayBinding(
            @NonNull ConstraintLayout root,
            @NonNull Group group,
            @NonNull TabLayout tabLayout,
            @NonNull TextView titleText,
            @NonNull NonSwipeAbleViewPager viewPager,
            @NonNull View divider
    ) {
        this.root = root;
        this.group = group;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.viewPager = viewPager;
        this.divider = divider;
    }

    @Override
    @NonNull public View getRoot() {
        return root;
    }

}
