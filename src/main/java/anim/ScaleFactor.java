/*
 * Holds a mutable pair of x and y scale multipliers, each defaulting to 1, printed as
 * "scaleXxscaleY".
 */
package anim;

public final class ScaleFactor {
    public float scaleX = 1f;
    public float scaleY = 1f;

    public ScaleFactor() {
    }

    public ScaleFactor(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    @Override
    public String toString() {
        return scaleX + "x" + scaleY;
    }
}
