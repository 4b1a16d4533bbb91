/*
 * Listener for the circular hide animation. When the animation ends, the view is made invisible
 * and reports that it was hidden.
 */
package app.reveal;

import android.animation.Animator;

import app.reveal.Revealer.HideCallback;

public final class HideListener implements Animator.AnimatorListener {
    public final HideCallback callback;

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Needs a HideAction callback, because its revealableView is the view acted on.
        HideAction hideAction = (HideAction) this.callback;
        // 4 is View.INVISIBLE, applied only at the end so the shrinking circle stays visible.
        hideAction.revealableView.setVisibility(4);
        hideAction.revealableView.dispatchHidden();
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }

    public HideListener(HideCallback hideCallback) {
        this.callback = hideCallback;
    }
}
