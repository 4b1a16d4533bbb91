/*
 * Ignores every ViewPager page event; each of its three callbacks has an empty body, so
 * registering it adds no behaviour.
 */
package app.paywall;

import androidx.viewpager.widget.ViewPager;

public final class NoOpPageChangeListener implements ViewPager.OnPageChangeListener {
    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageSelected(int i) {
    }

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
    }
}
