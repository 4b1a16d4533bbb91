package app.paywall;

import androidx.viewpager.widget.ViewPager;

/**
 * Page-change listener that ignores all three events.
 */
public final class NoOpPageChangeListener implements ViewPager.i_2 {
    @Override
    public final void a(int i) {
    }

    @Override
    public final void b(int i) {
    }

    @Override
    public final void c(int i, float f) {
    }
}
