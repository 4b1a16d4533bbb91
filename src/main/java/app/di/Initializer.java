/*
 * Contract with a single initialize() hook that takes no arguments and returns nothing.
 */
package app.di;

public interface Initializer {
    void initialize();
}
