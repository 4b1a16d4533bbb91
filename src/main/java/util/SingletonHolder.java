/*
 * Exposes one eagerly created shared instance through a static final field.
 */
package util;

import org.jetbrains.annotations.NotNull;

public final class SingletonHolder {

    @NotNull
    public static final SingletonHolder instance = new SingletonHolder();
}
