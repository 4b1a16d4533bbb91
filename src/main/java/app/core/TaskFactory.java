/*
 * Task source of type 34: each fetch submits a new TypedCallable, built with this factory and the
 * number 3, to the executor and returns its future.
 */
package app.core;

import android.content.Context;

public final class TaskFactory
implements TaskSource {
    public final RequestParamsSource requestSource;
    public final FutureExecutor executor;
    public final Context context;

    public TaskFactory(RequestParamsSource requestParamsSource, FutureExecutor futureExecutor, Context context) {
        this.requestSource = requestParamsSource;
        this.executor = futureExecutor;
        this.context = context;
    }

    @Override
    public final int getTaskType() {
        return 34;
    }

    @Override
    public final uc.b_2 fetch() {
        TypedCallable typedCallable = new TypedCallable(this, 3);
        return this.executor.submit(typedCallable);
    }
}
