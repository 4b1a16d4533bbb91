/*
 * Read-only view exposing a root LiteMessage, a size and a marked flag.
 */
package app.core2;

public interface Cursor2 {
    LiteMessage getRoot();

    int getSize();

    boolean isMarked();
}
