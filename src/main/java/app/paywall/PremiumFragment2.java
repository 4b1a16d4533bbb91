package app.paywall;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.paywall.PaywallBaseFragment;

public abstract class PremiumFragment2 extends PaywallBaseFragment implements uf.b_2 {
    public rf.i_2 componentContext;
    public volatile rf.f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean contextFallback;
    public boolean injectionDone = false;

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new rf.i_2(super.o(), this);
            this.contextFallback = of.a_2.a(super.o());
        }
    }

    /**
     * Double-checked locking on a volatile field creates the component manager exactly once across
     * threads.
     */
    @Override
    public final Object g() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new rf.f_2(this);
                }
            }
        }
        return this.componentManager.g();
    }

    public PremiumFragment2() {
        super(com.valmetor.mydmv.android.R.layout.fragment_premium);
    }

    @Override
    public final LayoutInflater P(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.P(savedInstanceState);
        return layoutInflater.cloneInContext(new rf.i_2(layoutInflater, this));
    }

    @Override
    public final void I(Activity activity) {
        // Sets the attach flag directly instead of calling the superclass method.
        this.a0 = true;
        // The cached component context must belong to the same activity on every attach.
        h.f_2.b(this.componentContext == null || rf.f_2.b(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        // Both attach paths share one flag, so injection happens only on the first.
        if (!this.injectionDone) {
            this.injectionDone = true;
            PremiumFragmentInjector injector = (PremiumFragmentInjector) g();
            PremiumFragment fragment = (PremiumFragment) this;
            injector.inject();
        }
    }

    @Override
    public final void J(Context context) {
        super.J(context);
        ensureComponentContext();
        if (!this.injectionDone) {
            this.injectionDone = true;
            PremiumFragmentInjector injector = (PremiumFragmentInjector) g();
            PremiumFragment fragment = (PremiumFragment) this;
            injector.inject();
        }
    }

    @Override
    public final androidx.lifecycle.c0_2.b_2 k() {
        return qf.a_2.a(this, super.k());
    }

    @Override
    public final Context o() {
        // Returns null only when the host context is missing and fallback was not enabled.
        if (super.o() == null && !this.contextFallback) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }
}
