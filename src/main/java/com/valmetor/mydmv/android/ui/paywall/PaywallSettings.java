/*
 * Holds a ready flag. The static Companion holder gives SingletonHolder the factory INSTANCE,
 * which builds PaywallSettings objects.
 */
package com.valmetor.mydmv.android.ui.paywall;

import app.dialog.SingletonHolder;

import org.jetbrains.annotations.NotNull;

public final class PaywallSettings {

    @NotNull
    public static final Companion holder = new Companion();
    /**
     * Starts as false on every new instance, because that is Java's default for boolean fields.
     */
    public boolean ready;

    public static final class Companion extends SingletonHolder<PaywallSettings> {
        public Companion() {
            super(PaywallSettings$Companion$Factory.INSTANCE);
        }
    }
}
