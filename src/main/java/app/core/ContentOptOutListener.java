/*
 * Settings listener that copies the content_vertical_opted_out entry of an update map into the ad
 * preferences.
 */
package app.core;

import app.util.AdPreferences;

import java.util.HashMap;
import java.util.Map;

public final class ContentOptOutListener
implements ParamsHandler {
    public final AdPreferences settings;

    public ContentOptOutListener(AdPreferences adPreferences) {
        this.settings = adPreferences;
    }

    @Override
    public final void onSettingsUpdate(Map map) {
        // The map must be a HashMap; parseBoolean gives false for a missing key or anything but
        // true ignoring case, so absence clears the flag.
        boolean bl = Boolean.parseBoolean((String) ((HashMap) map).get("content_vertical_opted_out"));
        this.settings.setContentVerticalOptedOut(bl);
    }
}
