/*
 * Holds a ready flag. The static Companion holder passes the factory's INSTANCE to
 * SingletonHolder.
 */
package com.valmetor.mydmv.android.ui.paywall;

import app.dialog.SingletonHolder;

import org.jetbrains.annotations.NotNull;

public final class PaywallFlags {

    @NotNull
    public static final Companion holder = new Companion();
    /**
     * Starts as false on every new instance, because Java gives boolean fields that default.
     */
    public boolean ready;

    public static final class Companion extends SingletonHolder<PaywallFlags> {
        public Companion() {
            super(PaywallFlags$Companion$Factory.INSTANCE);
        }
    }
}
