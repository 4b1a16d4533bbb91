/*
 * Holds a start and end offset for its owning tracker; both are -1 until something assigns them.
 */
package app.core;

public final class PositionState {
    public final PositionTracker owner;
    public long startOffset;
    public long endOffset;
    public PositionState(PositionTracker owner) {
        this.owner = owner;
        startOffset = -1;
        endOffset = -1;
    }
}
