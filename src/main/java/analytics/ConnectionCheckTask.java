package analytics;

public final class ConnectionCheckTask extends TaskBase {
    public final EventRouter owner;

    public ConnectionCheckTask(EventRouter owner, TaskHost host) {
        this.owner = owner;
        super(host);
    }

    @Override
    public final void checkIdle() {
        if (((RuntimeState)owner.context).isActive()) {
            owner.scheduler.schedule(2000L);
        }
    }
}
