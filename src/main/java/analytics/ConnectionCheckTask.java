/*
 * Idle check that reschedules the owner's scheduler with 2000, but only while the owner's context
 * reports active.
 */
package analytics;

public final class ConnectionCheckTask extends TaskBase {
    public final EventRouter owner;

    public ConnectionCheckTask(EventRouter owner, TaskHost host) {
        super(host);
        this.owner = owner;
    }

    @Override
    public final void checkIdle() {
        if (((RuntimeState)owner.context).isActive()) {
            owner.scheduler.schedule(2000L);
        }
    }
}
