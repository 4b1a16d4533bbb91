/*
 * Draws a stroke whose color comes from a color keyframe animation, with an optional color filter
 * supplied through a value callback. The constructor maps the model's cap type to a paint cap,
 * hands the other stroke settings to the base class, and registers the color animation with the
 * layer as a listened-to animation. Each draw sets the paint color and filter before delegating to
 * the base draw. addValueCallback either redirects the color animation to a callback or replaces
 * the filter animation.
 */
package app.render.shape;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;

import animation.ColorKeyframeAnimation;
import animation.ValueCallbackKeyframeAnimation;
import drawable.AnimatedDrawable;
import drawable.AnimationProperties;
import layer.BaseLayer;
import model.ShapeStroke;
import util.EnumUtils;
import value.ValueCallback;

public final class StrokeContent extends BaseStrokeContent {
    public final String name;
    public final BaseLayer baseLayer;
    public final boolean hidden;

    public final ColorKeyframeAnimation colorAnimation;
    public ValueCallbackKeyframeAnimation colorFilterAnimation;

    public StrokeContent(AnimatedDrawable drawable, BaseLayer layer, ShapeStroke stroke) {
        super(
                drawable,
                layer,
                switch (EnumUtils.ordinal(stroke.capType)) {
                    case 0 -> Paint.Cap.BUTT;
                    case 1 -> Paint.Cap.ROUND;
                    default -> Paint.Cap.SQUARE;
                },
                com.appsflyer.internal.g_2.a(stroke.joinType),
                stroke.miterLimit,
                stroke.opacity,
                stroke.width,
                stroke.dashPattern,
                stroke.dashOffset
        );

        baseLayer = layer;
        name = stroke.name;
        hidden = stroke.hidden;

        colorAnimation = (ColorKeyframeAnimation) stroke.color.createAnimation();
        colorAnimation.addListener(this);

        layer.addAnimation(colorAnimation);
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        // A hidden stroke returns before touching the paint, so nothing is drawn.
        if (hidden) {
            return;
        }

        // The color is computed on every draw from the current keyframe and its interpolated
        // progress, not cached between frames.
        paint.setColor(colorAnimation.getIntValue(colorAnimation.getCurrentKeyframe(),
                colorAnimation.getInterpolatedCurrentKeyframeProgress()));
        // The filter is set before super.draw so the base draw paints with it.
        if (colorFilterAnimation != null) {
            paint.setColorFilter((ColorFilter) colorFilterAnimation.getValue());
        }

        super.draw(canvas, parentMatrix, parentAlpha);
    }

    @Override
    public <T> void addValueCallback(T property, ValueCallback<T> callback) {
        super.addValueCallback(property, callback);
        if (property == AnimationProperties.STROKE_COLOR) {
            colorAnimation.setValueCallback(callback);
        } else if (property == AnimationProperties.COLOR_FILTER) {
            // Any earlier filter animation is removed from the layer before it is replaced, and a
            // null callback leaves no filter source.
            if (colorFilterAnimation != null) {
                baseLayer.removeAnimation(colorFilterAnimation);
            }

            if (callback == null) {
                colorFilterAnimation = null;
            } else {
                colorFilterAnimation = new ValueCallbackKeyframeAnimation(callback, null);
                colorFilterAnimation.addListener(this);
                baseLayer.addAnimation(colorAnimation);
            }
        }
    }

    @Override
    public String getName() {
        return name;
    }

}
