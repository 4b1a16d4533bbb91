/*
 * Keeps a thread-safe two-level map from an outer key and an inner key to a CacheEntry.
 */
package app.cache;

import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;

public final class NestedCache {
   @NotNull
   public final ConcurrentHashMap<String, ConcurrentHashMap<String, CacheEntry>> entries = new ConcurrentHashMap<>();
}
