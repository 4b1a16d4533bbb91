/*
 * Reads the result of futures that must already be finished, and runs a task that reports a
 * future's outcome to a FailureCallback. RegisterTriggerTask takes a failure straight from a
 * FailingFuture when one is available. Otherwise it reads the result through getUninterruptibly.
 * On success it makes the TriggerHolder held by the callback register its triggers again.
 */
package app.futures;

import app.core.BaseUtility;
import app.core.FailureCallback;
import app.core.Preconditions;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import app.objects.ToStringHelper;

import app.concurrent.FailingFuture;

import analytics.TriggerHolder;
import analytics.ValueParcel;

public final class FutureUtils extends BaseUtility {
    /**
     * Requires a future that is already done; if it is not, this throws IllegalStateException
     * instead of waiting. A failed computation surfaces as ExecutionException.
     */
    public static <V> V getUninterruptibly(Future<V> future) throws ExecutionException {
        boolean interrupted = false;
        if (future.isDone()) {
            // Loops only to retry after an interrupt. The InterruptedException is remembered, not
            // thrown, and the interrupt flag is set again before returning or rethrowing so the
            // caller still sees it.
            while (true) {
                try {
                    V v = future.get();
                    if (interrupted) {
                        Thread.currentThread().interrupt();
                    }
                    return v;
                } catch (InterruptedException e) {
                    interrupted = true;
                } catch (Throwable th) {
                    if (interrupted) {
                        Thread.currentThread().interrupt();
                    }
                    throw th;
                }
            }
        } else {
            throw new IllegalStateException(Preconditions.format("Future was expected to be done: %s", future));
        }
    }

    public static final class RegisterTriggerTask<V> implements Runnable {
        public final FailureCallback callback;
        public final Future<V> future;

        @Override
        public final void run() {
            Throwable cause;
            Future future = this.future;
            // A FailingFuture that already reports a failure skips the read. A null failure falls
            // through to the normal path.
            if (!(future instanceof FailingFuture) || (cause = ((FailingFuture) future).tryGetFailure()) == null) {
                try {
                    FutureUtils.getUninterruptibly(this.future);
                } catch (ExecutionException e) {
                    // Unwraps the ExecutionException so the callback receives the computation's
                    // own exception.
                    this.callback.onFailure(e.getCause());
                    return;
                } catch (RuntimeException | Error e2) {
                    this.callback.onFailure(e2);
                    return;
                }
                // Success: reset the registration flag, run registration again and log the uri.
                FailureCallback callback = this.callback;
                ((TriggerHolder) callback.target).checkThread();
                TriggerHolder holder = (TriggerHolder) callback.target;
                holder.registeringTriggers = false;
                holder.registerTriggers();
                ((TriggerHolder) callback.target).getLogger().debug.log("registerTriggerAsync ran. uri", ((ValueParcel) callback.parcel).uri);
                return;
            }
            this.callback.onFailure(cause);
        }

        @Override
        public final String toString() {
            ToStringHelper helper = new ToStringHelper(RegisterTriggerTask.class.getSimpleName());
            Object obj = this.callback;
            ToStringHelper.ValueHolder valueHolder = new ToStringHelper.ValueHolder();
            // Links the callback in as the helper's new tail entry, so the string shows it.
            helper.holderTail.next = valueHolder;
            helper.holderTail = valueHolder;
            valueHolder.value = obj;
            return helper.toString();
        }

        public RegisterTriggerTask(Future<V> future, FailureCallback failureCallback) {
            this.future = future;
            this.callback = failureCallback;
        }
    }
}
