package app.core;

/**
 * Adds no members to ObservableFuture; it only gives the generic type a separate name.
 */
public interface ResultFuture<V> extends futures.ObservableFuture<V> {}
