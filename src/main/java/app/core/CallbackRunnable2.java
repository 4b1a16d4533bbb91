/*
 * Sends a size change to the owner's listener when run. The listener is read at run time, not at
 * construction, so if it has been cleared in the meantime nothing is sent; a listener that is not
 * a VideoEventDispatcher makes the cast throw.
 */
package app.core;

public final class CallbackRunnable2 implements Runnable {
    public final VideoSurface owner;
    public final int width;
    public final int height;

    public CallbackRunnable2(VideoSurface owner, int width, int height) {
        this.owner = owner;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void run() {
        VideoEventListener listener = this.owner.listener;
        if (listener != null) {
            ((VideoEventDispatcher) listener).onSizeChanged(this.width, this.height);
        }
    }
}
