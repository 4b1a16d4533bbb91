/*
 * After each load completes or fails, asks the loader for another ad, as long as a flag enables
 * this, the session is not restricted, and a process-wide count is still below a limit set by a
 * flag.
 */
package app.core;

public final class AdRequestTrigger implements LoadCompleteListener, LoadErrorListener {
    public static final Object lock = new Object();
    /**
     * Shared by all instances and guarded by lock; it counts requests started, not requests
     * completed.
     */
    public static int shownCount = 0;
    public final RequestLoader loader;
    public final settings.SessionSettings session;

    public AdRequestTrigger(RequestLoader loader, settings.SessionSettings session) {
        this.loader = loader;
        this.session = session;
    }

    @Override
    public final void onLoadError(client.ErrorInfo error) {
        requestAd(false);
    }

    @Override
    public final void onLoadComplete() {
        requestAd(true);
    }

    public final void requestAd(boolean succeeded) {
        BooleanFlag enabledFlag = Flags.requestTriggerEnabled;
        client.FlagRegistry registry = client.FlagRegistry.INSTANCE;
        // Both the on/off flag and the session restriction are read on every call, so changing
        // them takes effect at the next load event.
        if (((Boolean) registry.flags.get(enabledFlag)).booleanValue() && !this.session.isRestricted()) {
            int count;
            int limit;
            synchronized (lock) {
                count = shownCount;
                IntFlag limitFlag = Flags.requestTriggerLimit;
                limit = ((Integer) registry.flags.get(limitFlag)).intValue();
            }
            if (count >= limit) {
                return;
            }
            RequestLoader loader = this.loader;
            // The future's outcome goes to a RequestCallback on the background executor, which
            // carries whether the load that triggered this request succeeded.
            FutureUtils.addCallback(loader.requestFactory.create(), new RequestCallback(loader, succeeded), SharedExecutors.background);
            synchronized (lock) {
                // The count rises when a request is issued. For example, with limit 3, the fourth
                // call sees count 3 at the check above and returns.
                shownCount++;
            }
        }
    }
}
