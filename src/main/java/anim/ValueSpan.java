/*
 * Mutable holder for a start value, an end value and a progress float.
 */
package anim;

public final class ValueSpan<T> {
    public T startValue;
    public T endValue;
    public float progress;
}
