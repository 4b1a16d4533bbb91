/*
 * Each call wraps a new AppTask for the held owner and app id in a TaskWrapper. No task is shared
 * between calls.
 */
package analytics;

import java.util.concurrent.Callable;

import core.TaskWrapper;

public final class AppTaskCallable implements Callable {
    public SettingsStore owner;
    public String appId;

    public AppTaskCallable(SettingsStore owner, String appId) {
        this.owner = owner;
        this.appId = appId;
    }

    @Override
    public final Object call() {
        SettingsStore owner = this.owner;
        String appId = this.appId;
        return new TaskWrapper(new AppTask(owner, appId));
    }
}
