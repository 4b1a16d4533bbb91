/*
 * Zero-argument Kotlin function object whose invoke() returns a new PaywallSettings on every call.
 * Its single INSTANCE is the factory that PaywallSettings.Companion passes to SingletonHolder.
 */
package com.valmetor.mydmv.android.ui.paywall;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class PaywallSettings$Companion$Factory extends FunctionReferenceImpl implements Function0 {
    public static final PaywallSettings$Companion$Factory INSTANCE = new PaywallSettings$Companion$Factory();

    @Override
    public final Object invoke() {
        return new com.valmetor.mydmv.android.ui.paywall.PaywallSettings();
    }

    public PaywallSettings$Companion$Factory() {
        // Arity 0, the constructor name and the signature describe the referenced function: the
        // no-argument PaywallSettings constructor.
        super(0, com.valmetor.mydmv.android.ui.paywall.PaywallSettings.class, "<init>", "<init>()V", 0);
    }
}
