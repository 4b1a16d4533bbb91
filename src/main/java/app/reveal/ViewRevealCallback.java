/*
 * ShowCallback that only carries the RevealableView that the show listeners make visible and
 * report.
 */
package app.reveal;

import app.reveal.Revealer.ShowCallback;

public final class ViewRevealCallback implements ShowCallback {
    public final RevealableView view;

    public ViewRevealCallback(RevealableView revealableView) {
        this.view = revealableView;
    }
}
