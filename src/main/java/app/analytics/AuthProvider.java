/*
 * Lists sign-in providers, each with a lower-case string from getValue(), for example "google" for
 * GOOGLE.
 */
package app.analytics;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum AuthProvider {
    GOOGLE("google"),
    FACEBOOK("facebook"),
    EMAIL("email");

    /**
     * Built once from values() when the class loads; getEntries() hands back this single list.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String value;

    private AuthProvider(String str) {
        this.value = str;
    }

    @NotNull
    public static EnumEntries<AuthProvider> getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }
}
