/*
 * Stream transformer that ignores its input and returns the future FutureUtils.immediate gives for
 * null; INSTANCE is the shared object.
 */
package app.core;

import async.ObservableFuture;

import java.io.InputStream;

public final class NullStreamTransformer implements StreamTransformer
{
    public static final NullStreamTransformer INSTANCE;

    static
    {
        INSTANCE = new NullStreamTransformer();
    }

    @Override
    public final ObservableFuture transform(final Object o) {
        final InputStream stream = (InputStream) o;
        return FutureUtils.immediate( null );
    }
}
