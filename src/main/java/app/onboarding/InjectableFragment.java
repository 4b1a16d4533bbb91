package app.onboarding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.c0_2;

import rf.i_2;

/**
 * Fragment base that creates its component manager lazily and injects itself once, from whichever
 * attach path runs first.
 */
public abstract class InjectableFragment extends q4.h_2 implements uf.b_2 {
    public volatile rf.f_2 componentManager;
    public i_2 componentContext;
    public boolean parentChecked;
    public final Object lock = new Object();
    public boolean injected = false;

    public InjectableFragment() {
        super(com.valmetor.mydmv.android.R.layout.fragment_launch);
    }

    @Override
    public final LayoutInflater P(Bundle savedInstanceState) {
        LayoutInflater inflater = super.P(savedInstanceState);
        // Views inflated through this inflater get an i_2 context that wraps the original inflater
        // and this fragment.
        return inflater.cloneInContext(new i_2(inflater, this));
    }

    @Override
    public final void I(Activity activity) {
        this.a0 = true;
        i_2 componentContext = this.componentContext;
        // Fails only when a component context already exists and unwraps to a different activity.
        // The first attach always passes.
        h.f_2.b(
                componentContext == null || rf.f_2.b(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        initializeComponentContext();
        // Shared with J, so injection happens at most once per fragment instance.
        if (!this.injected) {
            this.injected = true;
            ((OnboardingFragmentInjector) g()).injectFragment();
        }
    }

    @Override
    public final void J(Context context) {
        super.J(context);
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((OnboardingFragmentInjector) g()).injectFragment();
        }
    }

    @Override
    public final Object g() {
        // Double-checked locking. Because componentManager is volatile, other threads see it only
        // after it is fully constructed.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager =
                            new rf.f_2(this);
                }
            }
        }
        return this.componentManager.g();
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            Context context = super.o();
            this.componentContext = new i_2(context, this);
            // Computed once, together with componentContext, and never refreshed afterwards.
            this.parentChecked = of.a_2.a(super.o());
        }
    }

    @Override
    public final Context o() {
        // Returns null only when there is no base context and parentChecked is false. Otherwise it
        // makes sure the wrapper exists.
        if (super.o() == null && !this.parentChecked) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public final c0_2.b_2 k() {
        return qf.a_2.a(this, super.k());
    }
}
