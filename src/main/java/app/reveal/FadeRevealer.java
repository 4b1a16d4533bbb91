/*
 * Shows or hides a view by animating its alpha over the given duration; the origin point is
 * ignored.
 */
package app.reveal;

import android.animation.ObjectAnimator;
import android.graphics.Point;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

public final class FadeRevealer implements Revealer {
    public FadeRevealer() {
        new AccelerateDecelerateInterpolator();
    }

    @Override
    public final void show(View view, Point point, long j, ShowCallback showCallback) {
        // Alpha runs explicitly from 0 to 1, so the fade starts transparent whatever the current
        // alpha is.
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(view, "alpha", new float[]{0.0f, 1.0f});
        ofFloat.setDuration(j).addListener(new FadeInListener(showCallback));
        ofFloat.start();
    }

    @Override
    public final void hide(View view, Point point, long j, HideCallback hideCallback) {
        // With a single value, the animator starts from the view's current alpha and ends at 0.
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(view, "alpha", new float[]{0.0f});
        ofFloat.setDuration(j).addListener(new FadeOutListener(hideCallback));
        ofFloat.start();
    }
}
