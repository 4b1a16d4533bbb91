/*
 * Builds a new Processor on every get() call from a context, a config store, a network client, a
 * time provider, the shared main executor and a fresh Options object.
 */
package app.core;

import android.content.Context;

import extras.Options;

public final class ProcessorProvider implements Provider {
    public final DependencyProvider contextProvider;
    public final DependencyProvider configProvider;
    public final DependencyProvider schedulerProvider;
    public final DependencyProvider timeProviderModuleProvider;

    public ProcessorProvider(DependencyProvider contextProvider, DependencyProvider configProvider, DependencyProvider schedulerProvider, DependencyProvider timeProviderModuleProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.schedulerProvider = schedulerProvider;
        this.timeProviderModuleProvider = timeProviderModuleProvider;
    }

    @Override
    public final Object get() {
        // contextProvider and timeProviderModuleProvider are cast to concrete types and used
        // directly. configProvider and schedulerProvider are asked for their values through get().
        // Passing other provider types makes these casts throw ClassCastException.
        Context context = ((ContextHolder) this.contextProvider).getContext();

        ConfigStore config = (ConfigStore) configProvider.get();
        NetworkClient networkClient = (NetworkClient) this.schedulerProvider.get();

        TimeProviderModule timeModule = (TimeProviderModule) timeProviderModuleProvider;

        TimeProvider timeProvider = timeModule.get();

        TaskExecutor backgroundExecutor = Schedulers.mainExecutor;
        Preconditions.checkNotNull(backgroundExecutor);

        return new Processor(
                context,
                config,
                networkClient,
                timeProvider,
                backgroundExecutor,
                new Options()
        );
    }
}
