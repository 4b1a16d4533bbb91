/*
 * Task source of type 6 that maps an existing future through SignalMapper on the given executor;
 * each fetch builds a new transformed future over the same input.
 */
package app.core;

import java.util.concurrent.Executor;

public final class ExecutorBoundTask
implements TaskSource {
    public final uc.b_2 task;
    public final Executor executor;

    public ExecutorBoundTask(uc.b_2 future, Executor executor) {
        this.task = future;
        this.executor = executor;
    }

    @Override
    public final int getTaskType() {
        return 6;
    }

    @Override
    public final uc.b_2 fetch() {
        return FutureUtils.transform(this.task, SignalMapper.INSTANCE, this.executor);
    }
}
