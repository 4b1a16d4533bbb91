/*
 * Captures the arguments of one EventRouter.logEvent call so that it can run later, and forwards
 * them unchanged when run.
 */
package analytics;

import android.os.Bundle;

public final class EventRunnable implements Runnable {
    public final EventRouter router;
    public final Bundle params;
    /**
     * Passed through as given; no clock is read when the runnable executes.
     */
    public final long timestamp;
    public final String origin;
    public final String eventName;
    public final String source;
    public final boolean realtime;
    public final boolean internal;
    public final boolean checkConsent;
    
    public EventRunnable(final EventRouter router, final String origin, final String eventName, final long timestamp, final Bundle params, final boolean realtime, final boolean internal, final boolean checkConsent) {
        this.router = router;
        this.origin = origin;
        this.eventName = eventName;
        this.timestamp = timestamp;
        this.params = params;
        this.realtime = realtime;
        this.internal = internal;
        this.checkConsent = checkConsent;
        // The constructor takes no source, so every instance logs with a null source.
        this.source = null;
    }

    @Override
    public final void run() {
        this.router.logEvent(this.origin, this.eventName, this.timestamp, this.params, this.realtime, this.internal, this.checkConsent, this.source);
    }
}
