/*
 * Zero-argument Kotlin function object whose invoke() builds a new PaywallFlags each time it is
 * called. The shared INSTANCE is what PaywallFlags.Companion passes to SingletonHolder.
 */
package com.valmetor.mydmv.android.ui.paywall;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class PaywallFlags$Companion$Factory extends FunctionReferenceImpl implements Function0 {
    public static final PaywallFlags$Companion$Factory INSTANCE = new PaywallFlags$Companion$Factory();

    @Override
    public final Object invoke() {
        return new PaywallFlags();
    }

    public PaywallFlags$Companion$Factory() {
        // Arity 0, plus the constructor name and signature, describe the referenced function: the
        // no-argument PaywallFlags constructor.
        super(0, PaywallFlags.class, "<init>", "<init>()V", 0);
    }
}
