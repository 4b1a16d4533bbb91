/*
 * Holds one CommonState, created when the class is initialized and shared statically.
 */
package app.core;

public final class Singletons {
    public static final CommonState shared;

    static {
        shared = new CommonState();
    }
}
