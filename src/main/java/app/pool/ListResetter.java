/*
 * Resetter that empties a list on release; any object that is not a List throws
 * ClassCastException.
 */
package app.pool;

import androidx.annotation.NonNull;

import java.util.List;

public final class ListResetter implements FactoryPools.Resetter {
    @Override
    public final void reset(@NonNull Object object) {
        ((List) object).clear();
    }
}
