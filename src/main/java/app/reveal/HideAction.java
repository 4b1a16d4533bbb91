/*
 * Stores only the step view; it adds no methods of its own to HideCallback.
 */
package app.reveal;

import app.reveal.Revealer.HideCallback;

/** The hide callback a revealer's animation ends with: it names the tour step being hidden. */
public final class HideAction implements HideCallback {
    public final RevealableView revealableView;

    public HideAction(RevealableView revealableView) {
        this.revealableView = revealableView;
    }
}
