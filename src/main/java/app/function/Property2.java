/*
 * Property read with two arguments: it can be called as a two-argument function and exposes a
 * getter with the same signature.
 */
package app.function;

import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public interface Property2<D, E, V> extends KProperty<V>, Function2<D, E, V> {
    @NotNull
    Getter<D, E, V> getGetter();

    public interface Getter<D, E, V> extends ReturningFunction, Function2<D, E, V> {
    }
}
