package app.options;

import android.graphics.Point;
import android.view.View;

/** Where a tour step's reveal animation starts: the centre of its target, or the screen's top-left without one. */
public final class RevealOptions {
    public final View target;

    public RevealOptions(View target) {
        this.target = target;
    }

    public Point getOrigin() {
        if (target == null) return new Point(0, 0);
        int[] location = new int[2];
        target.getLocationInWindow(location);
        return new Point(location[0] + target.getWidth() / 2, location[1] + target.getHeight() / 2);
    }
}
