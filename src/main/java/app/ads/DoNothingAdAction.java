/*
 * Provides one shared no-argument callback whose invoke returns Unit without touching any state,
 * for ad code that expects a Function0.
 */
package app.ads;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DoNothingAdAction extends Lambda implements Function0 {
    public static final DoNothingAdAction INSTANCE = new DoNothingAdAction();

    public DoNothingAdAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
