/*
 * Holds a volatile optional Boolean, empty at first, next to a shared lock object.
 */
package app.core2;

import common.EmptyValue;
import common.OptionalValue;

public final class FlagCache {
    public static volatile OptionalValue<Boolean> cachedValue = (OptionalValue<Boolean>) (OptionalValue) EmptyValue.INSTANCE;
    public static final Object lock = new Object();
}
