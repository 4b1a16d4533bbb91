/*
 * Unchecked exception for encoding failures, carrying a message and optionally the exception that
 * caused it.
 */
package app.encoding;

import androidx.annotation.NonNull;

public final class EncodingException extends RuntimeException {
    public EncodingException(@NonNull String str) {
        super(str);
    }

    public EncodingException(@NonNull String str, @NonNull Exception exception) {
        super(str, exception);
    }
}
