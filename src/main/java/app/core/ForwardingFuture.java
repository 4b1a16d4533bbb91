/*
 * Adapts an ObservableFuture to ChainableFuture. Every method shown passes straight to the
 * delegate, so cancellation, listeners, results, timeouts and toString all reflect the wrapped
 * future, and the wrapper holds no state of its own.
 */
package app.core;

import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ForwardingFuture extends ChainableFuture {
    public final futures.ObservableFuture delegate;

    public ForwardingFuture(futures.ObservableFuture delegate) {
        // A null delegate fails here with NullPointerException rather than on the first forwarded
        // call.
        Objects.requireNonNull(delegate);
        this.delegate = delegate;
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        // Cancelling the wrapper cancels the delegate itself, which anything else holding that
        // future will also see.
        return this.delegate.cancel(mayInterruptIfRunning);
    }

    @Override
    public final void addListener(Runnable runnable, Executor executor) {
        // Listeners are registered on the delegate, so they run when it completes, whether or not
        // this wrapper is still referenced.
        this.delegate.addListener(runnable, executor);
    }

    @Override
    public final Object get() throws InterruptedException, ExecutionException {
        return this.delegate.get();
    }

    @Override
    public final Object get(long timeout, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.delegate.get(timeout, timeUnit);
    }

    @Override
    public final boolean isCancelled() {
        return this.delegate.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return this.delegate.isDone();
    }

    @Override
    public final String toString() {
        return this.delegate.toString();
    }
}
