/*
 * Fade-in listener that makes the view visible and dispatches the shown event at the start of the
 * animation; the other animation events are ignored.
 */
package app.reveal;

import android.animation.Animator;

import app.reveal.Revealer.ShowCallback;

public final class FadeInListener implements Animator.AnimatorListener {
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
        // The callback must be a ViewRevealCallback; any other ShowCallback fails with
        // ClassCastException.
        ViewRevealCallback viewRevealCallback = (ViewRevealCallback) this.callback;
        // 0 is View.VISIBLE, set at the start so the alpha animation is actually seen.
        viewRevealCallback.view.setVisibility(0);
        RevealableView.dispatchShown(viewRevealCallback.view);
    }

    public FadeInListener(ShowCallback showCallback) {
        this.callback = showCallback;
    }
}
