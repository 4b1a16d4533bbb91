/*
 * Names the app's features, each mapped to a lower-case key string returned by getValue(), for
 * example "theory" for THEORY.
 */
package app.analytics;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum FeatureKey {
    LESSON("lesson"),
    REVIEW("review"),
    TEST("test"),
    ASK("ask"),
    THEORY("theory");

    /**
     * Filled once at class load in declaration order, from LESSON to THEORY.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String value;

    private FeatureKey(String str) {
        this.value = str;
    }

    @NotNull
    public static EnumEntries<FeatureKey> getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }
}
