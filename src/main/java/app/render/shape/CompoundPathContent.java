/*
 * Supplies an even-odd filled path for one shape, read from a shape keyframe animation and cached
 * until that animation or a linked trim path reports a change. The constructor registers the
 * animation with the layer and listens to it. setContents then subscribes to preceding trim paths
 * of type 1 and gives preceding path modifiers to the animation. A change notification clears the
 * cache flag and invalidates the drawable, so the next getPath call rebuilds the path and hands it
 * to the path builder.
 */
package app.render.shape;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import animation.KeyframeAnimation;
import animation.ShapeKeyframeAnimation;
import drawable.AnimatedDrawable;
import layer.BaseLayer;
import model.ShapePath;

/**
 * Listens both to its own shape animation and to linked trim paths, so one onValueChanged handles
 * both sources.
 */
public final class CompoundPathContent implements PathContent, KeyframeAnimation.Listener {

    public final Path path = new Path();
    public final PathBuilder pathBuilder = new PathBuilder();
    public final boolean hidden;

    public final AnimatedDrawable drawable;
    public final ShapeKeyframeAnimation pathAnimation;
    /**
     * Cache flag: true while path holds the current animation value, and cleared by
     * onValueChanged.
     */
    public boolean pathValid;

    public CompoundPathContent(AnimatedDrawable drawable, BaseLayer layer, ShapePath merge) {
        Objects.requireNonNull(merge);
        hidden = merge.hidden;

        this.drawable = drawable;
        pathAnimation = merge.shape.createAnimation();

        layer.addAnimation(pathAnimation);
        pathAnimation.addListener(this);
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        // Stays null when no modifier comes before this content, so the animation receives null
        // rather than an empty list.
        List<PathModifier> pathModifiers = null;
        for (int i = 0; i < contentsBefore.size(); i++) {
            Content content = contentsBefore.get(i);
            if (content instanceof TrimPathContent) {
                TrimPathContent trimPath = (TrimPathContent) content;
                // Only trim paths whose type is 1 are added to the builder and subscribed to;
                // other trim paths are skipped, and no trim path is treated as a path modifier.
                if (trimPath.type == 1) {
                    pathBuilder.addTrimPath(trimPath);
                    trimPath.addListener(this);
                }
            } else if (content instanceof PathModifier) {
                if (pathModifiers == null) {
                    pathModifiers = new ArrayList<>();
                }
                pathModifiers.add((PathModifier) content);
            }
        }

        // Assigned even when null, so a later setContents call with no modifiers clears any
        // earlier list.
        pathAnimation.shapeModifiers = pathModifiers;
    }

    @Override
    public void onValueChanged() {
        pathValid = false;
        drawable.invalidateSelf();
    }

    @Override
    public Path getPath() {
        if (pathValid) {
            return path;
        }

        // The path is reset before the hidden check, so a hidden shape yields an empty path that
        // is still cached as valid.
        path.reset();

        if (hidden) {
            pathValid = true;
            return path;
        }

        final Path value = pathAnimation.getValue();
        if (value == null) {
            // A null value leaves the path empty and pathValid false, so the next call tries
            // again.
            return path;
        }
        path.set(value);
        path.setFillType(Path.FillType.EVEN_ODD);

        // The finished path goes to the builder that holds the trim paths gathered in setContents.
        pathBuilder.addPath(path);
        pathValid = true;
        return path;
    }
}
