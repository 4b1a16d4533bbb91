package app.community;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/**
 * Accepts an int and does nothing, for callers that need a non-null callback.
 */
public final class NoOpIntFunction extends Lambda implements Function1 {

    public static final NoOpIntFunction INSTANCE = new NoOpIntFunction();

    public NoOpIntFunction() {
        super(1);
    }

    @Override
    public final Object invoke(Object param) {
        ((Number) param).intValue();
        return Unit.INSTANCE;
    }
}
