/*
 * Assembles a new SchedulingBundle on each get() call from an injected scheduled executor, the
 * shared main and worker executors, an application context and a lazily adapted config provider.
 * The constructor takes its context and scheduled-executor providers from static holders rather
 * than from its parameters.
 */
package app.core;

import android.content.Context;

import defaults.ContextProviderHolder;
import executors.ExecutorProviderHolder;

import java.util.concurrent.ScheduledExecutorService;

public final class ContextSchedulerProvider implements Provider {
    public final DependencyProvider executorProvider;
    public final DependencyProvider contextProvider;
    public final DependencyProvider scheduledExecutorServiceProvider;
    public final DependencyProvider clockProvider;
    public final DependencyProvider configProvider;

    public ContextSchedulerProvider(DependencyProvider executorProvider, DependencyProvider clockProvider, DependencyProvider configProvider) {
        DefaultContextProvider contextProvider = ContextProviderHolder.instance;
        DefaultExecutorProvider scheduledExecutorServiceProvider = ExecutorProviderHolder.instance;

        this.executorProvider = executorProvider;
        this.contextProvider = contextProvider;
        this.scheduledExecutorServiceProvider = scheduledExecutorServiceProvider;
        this.clockProvider = clockProvider;
        this.configProvider = configProvider;
    }

    @Override
    public final SchedulingBundle get() {
        ScheduledExecutorService scheduledExecutorService = (ScheduledExecutorService) this.executorProvider.get();
        TaskExecutor mainExecutor = Schedulers.mainExecutor;
        // Both static executors are checked before use, so get() stops here rather than building a
        // bundle around a missing executor.
        Preconditions.checkNotNull(mainExecutor);
        TaskExecutor workerExecutor = Schedulers.workerExecutor;
        Preconditions.checkNotNull(workerExecutor);
        // clockProvider must be an ApplicationContextSource whose contextProvider is a
        // ContextHolder; any other object makes these casts throw ClassCastException.
        Context context = ((ContextHolder) ((ApplicationContextSource) clockProvider).contextProvider).getContext();
        ContextHolderFactory factory = new ContextHolderFactory(context);

        LazyValue timeProvider = ProviderCache.lazy(ProviderAdapters.adapt(configProvider));

        return new SchedulingBundle(
                scheduledExecutorService,
                mainExecutor,
                workerExecutor,
                factory,
                timeProvider
        );
    }
}
