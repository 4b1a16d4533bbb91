package app.core;

import android.content.Context;

public final class DeferredFetchTask
implements TaskSource {
    public final FutureExecutor loader;
    public final Context context;

    public DeferredFetchTask(Context context, FutureExecutor futureExecutor) {
        this.context = context;
        this.loader = futureExecutor;
    }

    @Override
    public final int getTaskType() {
        return 18;
    }

    @Override
    public final uc.b_2 fetch() {
        DeferredFetchCallable callable = new DeferredFetchCallable(this);
        return this.loader.submit(callable);
    }
}
