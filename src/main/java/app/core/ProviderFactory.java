/*
 * Builds one of two objects from the same four providers, with kind choosing which. Kind 0 makes
 * an EventBinder from an event source, a target and a callback read directly from provider
 * modules, plus an executor; any other kind makes a ReportingTask from a config name, a request
 * loader, a monitor and a reporter. The same field plays different roles in the two branches, so
 * each provider must be the concrete type its branch casts it to.
 */
package app.core;

import java.util.concurrent.Executor;

public final class ProviderFactory
        implements Provider {
    public final int kind;
    public final DependencyProvider loggerProvider;

    public final DependencyProvider nameProvider;

    public final DependencyProvider singletonProvider;

    public final DependencyProvider mapCacheProvider;

    public ProviderFactory(
            DependencyProvider loggerProvider,
            DependencyProvider nameProvider,
            DependencyProvider singletonProvider,
            DependencyProvider mapCacheProvider,
            int kind) {
        this.kind = kind;
        this.loggerProvider = loggerProvider;
        this.nameProvider = nameProvider;
        this.singletonProvider = singletonProvider;
        this.mapCacheProvider = mapCacheProvider;
    }

    @Override
    public final Object provide() {
        switch (kind) {
            case 0: {
                EventSourceProvider sourceProvider = (EventSourceProvider) loggerProvider;
                EventSource provider = sourceProvider.provide();
                // The target is read from the module field rather than through provide, and is
                // checked for null before use.
                EventTarget target = (EventTarget) ((TargetProvider) nameProvider).module.eventTarget;
                Checks.requireNonNull(target);

                CallbackProvider callbackProvider = (CallbackProvider) singletonProvider;
                // The callback is likewise read from the module field, with no null check.
                Runnable runnable = (Runnable) callbackProvider.module.callback;
                Executor executor = (Executor) mapCacheProvider.provide();
                return new EventBinder(provider, target, runnable, executor);
            }
            default: {
                ConfigProvider configProvider = (ConfigProvider) loggerProvider;
                // Only the config's name is passed on, not the config itself.
                String str = configProvider.config.name;
                RequestLoader loader = (RequestLoader) nameProvider.provide();
                Monitor monitor = ((MonitorProvider) singletonProvider).get();
                Reporter reporter = (Reporter) mapCacheProvider.provide();
                return new ReportingTask(str, loader, monitor, reporter);
            }
        }
    }
}
