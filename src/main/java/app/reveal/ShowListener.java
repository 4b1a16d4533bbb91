/*
 * Listener for the circular show animation. At its start, the view is made visible and the shown
 * event is dispatched.
 */
package app.reveal;

import android.animation.Animator;

import app.reveal.Revealer.ShowCallback;

public final class ShowListener implements Animator.AnimatorListener {
    public final ShowCallback callback;

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // The callback must be a ViewRevealCallback, because its view is the one revealed.
        ViewRevealCallback viewRevealCallback = (ViewRevealCallback) this.callback;
        // 0 is View.VISIBLE; the caller left the view invisible until this point.
        viewRevealCallback.view.setVisibility(0);
        RevealableView.dispatchShown(viewRevealCallback.view);
    }

    public ShowListener(ShowCallback showCallback) {
        this.callback = showCallback;
    }
}
