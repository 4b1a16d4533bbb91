/*
 * Defines the ad formats, each paired with a human-readable label that getValue() returns, such as
 * "App Open Ads" for APP_OPEN_ADS.
 */
package app.analytics;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum AdFormat {
    REWARDED("Rewarded"),
    INTERSTITIAL("Interstitial"),
    APP_OPEN_ADS("App Open Ads"),
    BANNER("Banner"),
    INLINE_ADAPTIVE_BANNER("Inline Adaptive Banner"),
    NATIVE_ADS("Native Ads");

    /**
     * Created once at class load from values(), so every getEntries() call returns this same list
     * in declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String value;

    private AdFormat(String str) {
        this.value = str;
    }

    @NotNull
    public static EnumEntries<AdFormat> getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }
}
