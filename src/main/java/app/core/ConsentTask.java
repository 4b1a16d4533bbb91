/*
 * A task of type 19 that, on each execute, submits a freshly built FetchRequest to the session
 * source and returns that submission's result.
 */
package app.core;

import futures.AsyncResult;

public final class ConsentTask implements TaskSource {
    public final SessionSource source;

    public ConsentTask(SessionSource source) {
        this.source = source;
    }

    @Override
    public final int getType() {
        return 19;
    }

    @Override
    public final AsyncResult execute() {
        FetchRequest request = new FetchRequest();
        return source.submit(request);
    }
}
