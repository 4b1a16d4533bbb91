/*
 * Declares reset, snapshot, restore and validate operations; the last three return a boolean.
 */
package app.core2;

public interface ResettableState {
    void reset();

    boolean restore();

    boolean snapshot();

    boolean validate();
}
