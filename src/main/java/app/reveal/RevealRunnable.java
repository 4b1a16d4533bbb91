/*
 * Shows a RevealableView. It animates through the view's revealer when animation is on and the
 * view is attached to a window; otherwise it shows the view at once.
 */
package app.reveal;

import app.options.RevealOptions;

public final class RevealRunnable implements Runnable {
    public final RevealableView view;

    @Override
    public final void run() {
        boolean isAttachedToWindow = this.view.isAttachedToWindow();
        RevealableView revealableView = this.view;
        // A view that is not attached, or has animation off, takes the immediate path below.
        if (revealableView.animated && isAttachedToWindow) {
            // Stays invisible until the revealer's listener makes it visible when the animation
            // starts.
            revealableView.setVisibility(4);
            revealableView.revealer.show(revealableView, ((RevealOptions) revealableView.options).getOrigin(), revealableView.duration, new ViewRevealCallback(revealableView));
            return;
        }
        this.view.setVisibility(0);
        RevealableView.dispatchShown(this.view);
    }

    public RevealRunnable(RevealableView revealableView) {
        this.view = revealableView;
    }
}
