/*
 * Strategy for animating a view in and out from a point over a duration in milliseconds. The empty
 * callback types are passed on to the listeners.
 */
package app.reveal;

import android.graphics.Point;
import android.view.View;

public interface Revealer {

    public interface HideCallback {
    }

    public interface ShowCallback {
    }

    void hide(View view, Point point, long j, HideCallback hideCallback);

    void show(View view, Point point, long j, ShowCallback showCallback);
}
