/*
 * Sink for one encoded value that accepts a string or a boolean and returns a context for
 * chaining.
 */
package app.encoding;

import androidx.annotation.NonNull;

import java.io.IOException;

public interface ValueEncoderContext {
    @NonNull
    ValueEncoderContext add(String str) throws IOException;

    @NonNull
    ValueEncoderContext add(boolean z) throws IOException;
}
