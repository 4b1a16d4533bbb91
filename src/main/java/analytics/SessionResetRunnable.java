/*
 * Resets the owner with this timestamp and the flag true. Only afterwards does it have the client
 * request data, passing a new AtomicReference, so the request follows the reset.
 */
package analytics;

import java.util.concurrent.atomic.AtomicReference;

public final class SessionResetRunnable implements Runnable {
    public final EventRouter owner;
    public final long timestamp;

    public SessionResetRunnable(EventRouter owner, long timestamp) {
        this.owner = owner;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        owner.reset(timestamp, true);
        ServiceClient client = owner.client();
        AtomicReference atomicReference = new AtomicReference();
        client.requestData(atomicReference);
    }
}
