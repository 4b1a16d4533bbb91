/*
 * Kotlin function of no arguments whose invoke does nothing but return Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OnErrorSourceB extends Lambda implements Function0 {
    /**
     * Singleton held statically so every caller reuses the same object.
     */
    public static final OnErrorSourceB INSTANCE = new OnErrorSourceB();

    public OnErrorSourceB() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
