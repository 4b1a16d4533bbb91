/*
 * Something with an optional name and description that can test whether a given object matches it.
 */
package app.function;

import org.jetbrains.annotations.Nullable;

public interface Named<T> extends Annotated {
    @Nullable
    String getDescription();

    @Nullable
    String getName();

    boolean matches(@Nullable Object obj);
}
