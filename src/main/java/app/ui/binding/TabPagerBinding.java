/*
 * View binding pairing a tab layout with a view pager under a constraint layout root. Callers pass
 * views they have already found to the constructor, since there is no inflate or bind method.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valmetor.mydmv.android.ui.widget.NonSwipeAbleViewPager;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;

public final class TabPagerBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final TabLayout tabLayout;
    @NonNull public final NonSwipeAbleViewPager viewPager;

    public TabPagerBinding(
            @NonNull ConstraintLayout root,
            @NonNull TabLayout tabLayout,
            @NonNull NonSwipeAbleViewPager viewPager
    ) {
        this.root = root;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull public View getRoot() {
        return root;
    }
}
