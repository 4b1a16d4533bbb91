/*
 * Minimal supplier that returns a value of type T from get.
 */
package app.provider2;

public interface Provider2<T> {
    T get();
}
