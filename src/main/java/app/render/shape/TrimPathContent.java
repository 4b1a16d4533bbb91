/*
 * Holds the start, end and offset animations of a trim, registers them with the layer, and relays
 * any change in them to its own listeners. A path content subscribes through addListener to be
 * told when the trim moves.
 */
package app.render.shape;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import animation.FloatKeyframeAnimation;
import animation.KeyframeAnimation;
import layer.BaseLayer;
import model.ShapeTrimPath;

public final class TrimPathContent implements Content, KeyframeAnimation.Listener {
    /**
     * Trim mode taken from the model; the compound path content uses the trim only when this is 1.
     */
    public final int type;
    public final ArrayList<KeyframeAnimation.Listener> listeners = new ArrayList<>();
    public final FloatKeyframeAnimation start;
    public final FloatKeyframeAnimation offset;
    public final FloatKeyframeAnimation end;
    public final boolean hidden;

    public TrimPathContent(BaseLayer layer, ShapeTrimPath trimPath) {
        Objects.requireNonNull(trimPath);
        hidden = trimPath.hidden;
        type = trimPath.type;

        start = (FloatKeyframeAnimation) trimPath.start.createAnimation();
        end = (FloatKeyframeAnimation) trimPath.end.createAnimation();
        offset = (FloatKeyframeAnimation) trimPath.offset.createAnimation();

        layer.addAnimation(start);
        layer.addAnimation(end);
        layer.addAnimation(offset);
        start.addListener(this);
        end.addListener(this);
        offset.addListener(this);
    }

    @Override
    public void onValueChanged() {
        // Each listener is notified in the order it was added, once per change in any of the three
        // animations.
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onValueChanged();
        }
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
    }

    public void addListener(KeyframeAnimation.Listener listener) {
        listeners.add(listener);
    }
}
