/*
 * Reads the "gesture" entry from a parameter map and tells the gesture manager which gesture to
 * mark. "shake" becomes SHAKE, "flick" becomes FLICK and any other non-empty value becomes NONE; a
 * missing or empty value returns without calling the manager.
 */
package app.core;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public final class GestureHandler implements ParamsHandler {
    public final GestureManager gestureManager;

    public GestureHandler(GestureManager gestureManager) {
        this.gestureManager = gestureManager;
    }

    @Override
    public final void handleGesture(Map map) {
        // The map must be a HashMap; any other Map implementation fails this cast.
        String gestureType = (String) ((HashMap) map).get("gesture");
        if (TextUtils.isEmpty(gestureType)) {
            return;
        }
        byte gestureIndex;
        // Each hash case confirms with equals, so a different string that happens to share a hash
        // code still ends at -1.
        switch (gestureType.hashCode()) {
            case 97520651:
                if (gestureType.equals("flick")) {
                    gestureIndex = 1;
                    break;
                }
                gestureIndex = -1;
                break;
            case 109399814:
                if (gestureType.equals("shake")) {
                    gestureIndex = 0;
                    break;
                }
                gestureIndex = -1;
                break;
            default:
                gestureIndex = -1;
                break;
        }
        GestureManager manager;
        GestureType type;
        if (gestureIndex != 0) {
            if (gestureIndex != 1) {
                manager = this.gestureManager;
                type = GestureType.NONE;
            } else {
                manager = this.gestureManager;
                type = GestureType.FLICK;
            }
        } else {
            manager = this.gestureManager;
            type = GestureType.SHAKE;
        }
        // The flag passed is true in every case, including NONE.
        manager.updateGesture(type, true);
    }
}
