/*
 * Forwards an event and its name to the host's owner, calling prepare() before handleEvent() so
 * the owner is ready when the event arrives.
 */
package analytics;

public final class DispatchRunnable implements Runnable {
    public final MeasurementHost host;
    public final AppEvent listener;
    public final String name;

    public DispatchRunnable(MeasurementHost host, AppEvent listener, String name) {
        this.host = host;
        this.listener = listener;
        this.name = name;
    }

    @Override
    public final void run() {
        this.host.owner.prepare();
        this.host.owner.handleEvent(this.listener, this.name);
    }
}
