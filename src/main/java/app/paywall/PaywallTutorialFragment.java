package app.paywall;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.paywall.PaywallBaseFragment;

public abstract class PaywallTutorialFragment extends PaywallBaseFragment implements uf.b_2 {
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
     * Volatile plus the lock ensure a single component manager even if first calls race.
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

    public PaywallTutorialFragment() {
        super(com.valmetor.mydmv.android.R.layout.fragment_paywall_tutorial);
    }

    @Override
    public final LayoutInflater P(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.P(savedInstanceState);
        return layoutInflater.cloneInContext(new rf.i_2(layoutInflater, this));
    }

    @Override
    public final void I(Activity activity) {
        // Marks the attach step by setting the flag directly rather than through super.
        this.a0 = true;
        // Attaching to a different activity fails, because the cached context wraps the earlier
        // one.
        h.f_2.b(this.componentContext == null || rf.f_2.b(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        // Either attach callback may run first; the flag limits injection to one call.
        if (!this.injectionDone) {
            this.injectionDone = true;
            PaywallTutorialFragmentInjector injector = (PaywallTutorialFragmentInjector) g();
            TutorialFragment fragment = (TutorialFragment) this;
            injector.inject();
        }
    }

    @Override
    public final void J(Context context) {
        super.J(context);
        ensureComponentContext();
        if (!this.injectionDone) {
            this.injectionDone = true;
            PaywallTutorialFragmentInjector injector = (PaywallTutorialFragmentInjector) g();
            TutorialFragment fragment = (TutorialFragment) this;
            injector.inject();
        }
    }

    @Override
    public final androidx.lifecycle.c0_2.b_2 k() {
        return qf.a_2.a(this, super.k());
    }

    @Override
    public final Context o() {
        // Without a host context and without fallback, callers get null instead of a detached
        // wrapper.
        if (super.o() == null && !this.contextFallback) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }
}
