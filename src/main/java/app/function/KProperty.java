/*
 * Property type that adds nothing to Accessor beyond its value type.
 */
package app.function;

public interface KProperty<V> extends Accessor<V> {
}
