/*
 * Fade-out listener that makes the view invisible and dispatches its hidden event once the
 * animation ends.
 */
package app.reveal;

import android.animation.Animator;

import app.reveal.Revealer.HideCallback;

public final class FadeOutListener implements Animator.AnimatorListener {
    public final HideCallback callback;

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Works only with a HideAction callback; any other HideCallback fails with
        // ClassCastException.
        HideAction hideAction = (HideAction) this.callback;
        // 4 is View.INVISIBLE, so the view keeps its layout space after fading out.
        hideAction.revealableView.setVisibility(4);
        hideAction.revealableView.dispatchHidden();
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }

    public FadeOutListener(HideCallback hideCallback) {
        this.callback = hideCallback;
    }
}
