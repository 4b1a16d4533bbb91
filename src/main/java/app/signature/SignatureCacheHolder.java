/*
 * Holds one raw ConcurrentHashMap in a static field, shared across the whole process.
 */
package app.signature;

import java.util.concurrent.ConcurrentHashMap;

public final class SignatureCacheHolder {
    public static final ConcurrentHashMap cache = new ConcurrentHashMap<>();
}
