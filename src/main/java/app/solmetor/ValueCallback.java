/*
 * Single-method generic callback that takes one value of type T and returns nothing.
 */
package app.solmetor;

public interface ValueCallback<T> {
    void accept(T value);
}
