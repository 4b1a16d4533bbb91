/*
 * Property read with one argument: it can be called as a one-argument function and exposes a
 * getter of the same shape.
 */
package app.function;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public interface Property1<T, V> extends KProperty<V>, Function1<T, V> {
    @NotNull
    Getter<T, V> getGetter();

    public interface Getter<T, V> extends ReturningFunction, Function1<T, V> {
    }
}
