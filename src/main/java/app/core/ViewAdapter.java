/*
 * Holds a view together with its listener, event tracker and render bridge, and wraps any given
 * set in a new ListenerSet on each wrap call.
 */
package app.core;

import android.view.View;

import java.util.Set;

public class ViewAdapter {
    public final View view;
    public final ViewListener listener;
    public final EventTracker tracker;
    public final RenderBridge bridge;

    public ViewAdapter(View view, ViewListener listener, EventTracker tracker, RenderBridge bridge) {
        this.view = view;
        this.listener = listener;
        this.tracker = tracker;
        this.bridge = bridge;
    }

    public ListenerSet wrap(Set set) {
        return new ListenerSet(set);
    }
}
