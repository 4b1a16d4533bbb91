/*
 * Generic contract for writing a value into a context; writing may fail with an IOException.
 */
package app.encoding;

import androidx.annotation.NonNull;

import java.io.IOException;

public interface Encoder<TValue, TContext> {
    void encode(@NonNull TValue tValue, @NonNull TContext tContext) throws IOException;
}
