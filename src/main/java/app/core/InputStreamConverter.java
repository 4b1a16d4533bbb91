/*
 * Reads the whole input stream synchronously and returns an already-completed future holding the
 * result. An IOException from reading is thrown to the caller rather than stored in the future.
 */
package app.core;

import java.io.IOException;
import java.io.InputStream;

public final class InputStreamConverter implements StreamTransformer {
    @Override
    public final futures.ObservableFuture apply(Object input) throws IOException {
        return FutureUtils.immediate(StreamUtils.readAll((InputStream) input));
    }
}
