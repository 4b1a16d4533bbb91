/*
 * Builds a new source on each provide call, with kind choosing the result. Kind 0 combines a
 * signal collector from the delegate provider, the default executor and the context from the
 * factory provider into a ContextualSource. Any other kind returns a BasicSource over the default
 * executor alone.
 */
package app.core;

import android.content.Context;

public final class ContextProviderFactory
        implements Provider {
    public final DependencyProvider delegateProvider;
    public final int kind;

    public final DependencyProvider factoryProvider;

    @Override
    public final Object provide() {
        switch (kind) {
            case 0: {
                SignalCollector collector = (SignalCollector) delegateProvider.provide();
                TaskExecutor executor = Schedulers.defaultExecutor;
                // The shared default executor is checked against null before any source is built
                // from it.
                Checks.requireNonNull(executor);
                // The factory provider must be a ContextHolder, or this cast throws
                // ClassCastException.
                Context context = ((ContextHolder) factoryProvider).getContext();
                return new ContextualSource(collector, executor, context);
            }
            default: {
                TaskExecutor executor = Schedulers.defaultExecutor;
                Checks.requireNonNull(executor);
                ((ContextHolder) factoryProvider).getContext();
                return new BasicSource(executor);
            }
        }
    }

    public ContextProviderFactory(DependencyProvider delegateProvider, DependencyProvider factoryProvider, int kind) {
        this.kind = kind;
        this.delegateProvider = delegateProvider;
        this.factoryProvider = factoryProvider;
    }
}
