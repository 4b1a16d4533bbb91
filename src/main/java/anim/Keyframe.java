/*
 * Represents one animation segment: a value moving from startValue to endValue between startFrame
 * and endFrame of a Composition, shaped by one interpolator or by separate x and y interpolators.
 * getStartProgress and getEndProgress turn those frames into fractions of the composition's frame
 * range and store them in the cache fields, so later calls reuse them. A keyframe with no
 * interpolator at all counts as static, and the one- and two-value constructors build keyframes
 * with no composition that cover every frame.
 */
package anim;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import l3.Composition;

public class Keyframe<T> {
    
    /**
     * Null in keyframes from the value-only constructors; when null, getStartProgress returns 0
     * and getEndProgress returns 1 without touching the cache.
     */
    public final Composition composition;

    
    public final T startValue;

    
    public T endValue;

    
    public final Interpolator interpolator;
    public final Interpolator xInterpolator;
    public final Interpolator yInterpolator;

    
    public final float startFrame;

    
    public Float endFrame;

    // Sentinel values mark a cache slot that has not been filled yet.
    public float cachedPathX = -3.9876458E06F;
    public float cachedPathY = -3.9876458E06F;

    public int cachedIntX = 784923401;
    public int cachedIntY = 784923401;

    public float cachedStartProgress = Float.MIN_VALUE;
    public float cachedEndProgress = Float.MIN_VALUE;

    
    public PointF pathStartPoint = null;

    
    public PointF pathEndPoint = null;

    /**
     * Single-interpolator form; the per-axis interpolators stay null.
     */
    public Keyframe(Composition composition, T startValue, T endValue, Interpolator interpolator, float startFrame,
                    Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    
    public Keyframe(Composition composition, T startValue, T endValue, Interpolator interpolator,
                    Interpolator xInterpolator, Interpolator yInterpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    
    /**
     * Per-axis form with no overall interpolator; endFrame is null, so getEndProgress returns 1.
     */
    public Keyframe(Composition composition, T startValue, T endValue, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = null;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = null;
    }

    /**
     * Holds one value for all frames: start and end values are the same object, and the frame
     * range spans Float.MIN_VALUE to Float.MAX_VALUE.
     */
    public Keyframe(T startValue) {
        this.composition = null;
        this.startValue = startValue;
        endValue = startValue;
        interpolator = null;
        xInterpolator = null;
        yInterpolator = null;
        startFrame = Float.MIN_VALUE;
        endFrame = Float.MAX_VALUE;
    }

    public Keyframe(T startValue, T endValue) {
        this.composition = null;
        this.startValue = startValue;
        this.endValue = endValue;
        interpolator = null;
        xInterpolator = null;
        yInterpolator = null;
        startFrame = Float.MIN_VALUE;
        endFrame = Float.MAX_VALUE;
    }

    
    /**
     * True for the value-only constructors; the others are static only if every interpolator
     * passed to them is null.
     */
    public final boolean isStatic() {
        return interpolator == null && xInterpolator == null && yInterpolator == null;
    }

    // Position of this keyframe's start within the composition, in the range 0..1.
    public final float getStartProgress() {
        if (composition == null) {
            return 0f;
        }
        if (cachedStartProgress == Float.MIN_VALUE) {
            // Example: composition frames 0 to 100 and startFrame 25 give 25 / 100 = 0.25.
            cachedStartProgress = (startFrame - composition.startFrame) / (composition.endFrame - composition.startFrame);
        }
        return cachedStartProgress;
    }

    public final float getEndProgress() {
        if (composition == null) {
            return 1f;
        }
        if (cachedEndProgress == Float.MIN_VALUE) {
            // A missing end frame means the keyframe runs to the end of the composition.
            if (endFrame == null) {
                cachedEndProgress = 1f;
            } else {
                float startProgress = getStartProgress();
                // Continuing the example, endFrame 50 adds (50 - 25) / 100 = 0.25, so the end
                // progress is 0.5.
                float durationProgress = (endFrame - startFrame) / (composition.endFrame - composition.startFrame);
                cachedEndProgress = startProgress + durationProgress;
            }
        }
        return cachedEndProgress;
    }

    @Override
    public final String toString() {
        return "Keyframe{" +
                "startValue=" + startValue +
                ", endValue=" + endValue +
                ", startFrame=" + startFrame +
                ", endFrame=" + endFrame +
                ", interpolator=" + interpolator +
                '}';
    }
}
