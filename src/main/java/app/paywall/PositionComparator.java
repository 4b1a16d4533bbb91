/*
 * Orders ProductConfig items by getPosition using compareValues, which places a null position
 * before any non-null one.
 */
package app.paywall;

import app.data.models.ProductConfig;

import java.util.Comparator;

public final class PositionComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((ProductConfig) a).getPosition(), ((ProductConfig) b).getPosition());
    }
}
