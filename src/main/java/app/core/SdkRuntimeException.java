/*
 * Unchecked exception that only wraps a cause; its message comes from the cause, as with
 * RuntimeException(Throwable).
 */
package app.core;

public final class SdkRuntimeException extends RuntimeException {
    public SdkRuntimeException(Throwable t) {
        super(t);
    }
}
