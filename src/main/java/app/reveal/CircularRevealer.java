/*
 * Shows and hides a view with a circular reveal animation centred on a given point, using the API
 * 21 ViewAnimationUtils. Show grows the circle from zero and hide shrinks it to zero, and
 * listeners update visibility and dispatch events.
 */
package app.reveal;

import android.animation.Animator;
import android.annotation.TargetApi;
import android.graphics.Point;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.AccelerateDecelerateInterpolator;

public final class CircularRevealer implements Revealer {
    public CircularRevealer() {
        new AccelerateDecelerateInterpolator();
    }

    @Override
    @TargetApi(21)
    public final void show(View view, Point point, long j, ShowCallback showCallback) {
        // The radius is the larger of width and height. For a 300x500 view, the circle grows from
        // 0 to 500 pixels around the point.
        Animator createCircularReveal = ViewAnimationUtils.createCircularReveal(view, point.x, point.y, 0.0f, (float) (view.getWidth() > view.getHeight() ? view.getWidth() : view.getHeight()));
        // ShowListener makes the view visible as soon as the animation starts, so the growing
        // circle is seen.
        createCircularReveal.setDuration(j).addListener(new ShowListener(showCallback));
        createCircularReveal.start();
    }

    @Override
    @TargetApi(21)
    public final void hide(View view, Point point, long j, HideCallback hideCallback) {
        Animator createCircularReveal = ViewAnimationUtils.createCircularReveal(view, point.x, point.y, (float) (view.getWidth() > view.getHeight() ? view.getWidth() : view.getHeight()), 0.0f);
        // HideListener hides the view only after the circle has shrunk to zero.
        createCircularReveal.setDuration(j).addListener(new HideListener(hideCallback));
        createCircularReveal.start();
    }
}
